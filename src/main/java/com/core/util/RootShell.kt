/*
 * Runs shell command lines through a single su or sh process by feeding them over stdin, then
 * gathers stdout, stderr and the exit code into a CommandResult. Every execCommand and
 * execCommands overload wraps its input in an array for runCommands, which does all the work, and
 * isRootAvailable uses it to probe for su. Stderr is drained on a helper thread while the calling
 * thread reads stdout, and each call blocks until the shell exits.
 */
package com.core.util

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStreamReader

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object RootShell {

	const val SU_BINARY = "su"
	const val SH_BINARY = "sh"
	/**
	 * Sent after all commands so the shell ends and its output streams reach end-of-file, which is
	 * what lets the read loops below finish.
	 */
	const val EXIT_COMMAND = "exit\n"
	const val LINE_SEPARATOR = "\n"

	@JvmStatic
	fun execCommand(command: String, isRoot: Boolean): CommandResult {
		return runCommands(arrayOf(command), isRoot, true)
	}

	@JvmStatic
	fun execCommand(command: String, isRoot: Boolean, isNeedResultMsg: Boolean): CommandResult {
		return runCommands(arrayOf(command), isRoot, isNeedResultMsg)
	}

	@JvmStatic
	fun execCommands(commands: List<String>?, isRoot: Boolean): CommandResult {
		return runCommands(commands?.toTypedArray(), isRoot, true)
	}

	@JvmStatic
	fun execCommands(commands: List<String>?, isRoot: Boolean, isNeedResultMsg: Boolean): CommandResult {
		return runCommands(commands?.toTypedArray(), isRoot, isNeedResultMsg)
	}

	@JvmOverloads
	@JvmStatic
	fun runCommands(commands: Array<String?>?, isRoot: Boolean, isNeedResultMsg: Boolean = true): CommandResult {
		// Null or empty input returns exit code -1 with null messages, and no process is started.
		if (commands.isNullOrEmpty()) {
			return CommandResult(-1, null, null)
		}
		var process: Process? = null
		var successResult: BufferedReader? = null
		var errorResult: BufferedReader? = null
		var successMsg: StringBuilder? = null
		var errorMsg: StringBuilder? = null
		var os: DataOutputStream? = null
		// Stays -1 when any exception is thrown before waitFor returns.
		var result = -1
		try {
			process = Runtime.getRuntime().exec(if (isRoot) SU_BINARY else SH_BINARY)
			os = DataOutputStream(process.outputStream)
			for (command in commands) {
				if (command == null) {
					continue
				}
				os.write(command.toByteArray())
				os.writeBytes(LINE_SEPARATOR)
				os.flush()
			}
			os.writeBytes(EXIT_COMMAND)
			os.flush()
			successMsg = StringBuilder()
			errorMsg = StringBuilder()
			successResult = BufferedReader(InputStreamReader(process.inputStream))
			errorResult = BufferedReader(InputStreamReader(process.errorStream))
			val errorLines = errorMsg
			val errorReader = errorResult
			// Stderr is read at the same time as stdout so that a full error pipe cannot stall the
			// process while this thread waits on stdout.
			val errorThread = Thread {
				try {
					while (true) {
						val line = errorReader.readLine() ?: break
						errorLines.append(line)
					}
				} catch (e: IOException) {
					e.printStackTrace()
				}
			}
			errorThread.start()
			while (true) {
				val line = successResult.readLine() ?: break
				// readLine drops line terminators and nothing is added back, so output "a\nb" is
				// stored as "ab".
				successMsg.append(line)
			}
			// Joining before building the result ensures errorMsg holds all stderr lines.
			errorThread.join()
			result = process.waitFor()
			// Output is still read in full to drain the pipes; it is only discarded afterwards.
			if (!isNeedResultMsg) {
				successMsg = null
				errorMsg = null
			}
		} catch (e: Exception) {
			e.printStackTrace()
		} finally {
			try {
				os?.close()
				successResult?.close()
				errorResult?.close()
			} catch (e: IOException) {
				e.printStackTrace()
			}
			// Runs on both success and failure, so the shell process is released either way.
			process?.destroy()
		}
		return CommandResult(result, successMsg?.toString(), errorMsg?.toString())
	}

	fun isRootAvailable(): Boolean {
		// True only when su starts and the shell exits with status 0; output text is not kept.
		return execCommand("echo root", true, false).exitCode == 0
	}

	/**
	 * result
	 */
	class CommandResult {

		/**
		 * exit
		 */
		var exitCode: Int = 0
		/**
		 * success
		 */
		var successMsg: String? = null
		/**
		 * error
		 */
		var errorMsg: String? = null

		/**
		 * Leaves successMsg and errorMsg null.
		 */
		constructor(result: Int) {
			this.exitCode = result
		}

		constructor(result: Int, successMsg: String?, errorMsg: String?) {
			this.exitCode = result
			this.successMsg = successMsg
			this.errorMsg = errorMsg
		}
	}

}
