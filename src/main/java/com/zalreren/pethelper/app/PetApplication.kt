/*
 * Prepares the app process at startup. In attachBaseContext it separates WebView data directories
 * per process and clears stale WebView lock files. onCreate then sets up routing, key-value
 * storage, logging, analytics pre-init, networking, WorkManager, city and emoji data, and
 * lifecycle statistics, in that order. Third-party libraries started through the startup manager
 * run only once the user is past first install and has accepted the agreement. The static mContext
 * is assigned first in onCreate, and every later reader depends on that.
 */
package com.zalreren.pethelper.app

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView

import androidx.work.Configuration
import androidx.work.WorkManager

import com.alibaba.android.arouter.launcher.ARouter
import com.core.AppContextHolder
import com.aliyun.vod.common.httpfinal.QupaiHttpFinal
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.rousetime.android_startup.StartupManager
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import com.tencent.imsdk.utils.IMFunc
import com.tencent.mmkv.MMKV
import com.tencent.vasdolly.helper.ChannelReaderUtil
import com.umeng.commonsdk.UMConfigure
import com.zalreren.pethelper.app.startup.ImportantStartUp
import com.zalreren.pethelper.app.startup.SecondaryStartUp
import com.zalreren.pethelper.app.startup.ThirdLibStartUp
import com.zalreren.pethelper.net.RxHttpManager
import com.zalreren.pethelper.op.ChannelOp
import com.zalreren.pethelper.util.SPHelper
import com.zalreren.pethelper.util.cityData.CityListLoader
import com.zalreren.pethelper.util.cityData.ServeCityListLoader
import com.zalreren.pethelper.util.deviceName.DeviceName
import com.zalreren.pethelper.view.emoji.EmojiManager

import java.io.File
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.util.HashSet

import kotlin.properties.Delegates

/**
 * Acts as the process-wide Application and also serves as the WorkManager configuration provider.
 */
class PetApplication : Application(), Configuration.Provider {

    companion object {
        /**
         * Delegates.notNull makes any read that happens before onCreate assigns it throw
         * IllegalStateException.
         */
        var mContext: Context by Delegates.notNull()
    }

    /**
     * Supplies the on-demand WorkManager configuration, which logs at DEBUG and above.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // This runs in attachBaseContext so that the WebView data directory suffix is set before
        // any code in this process can create a WebView, because Android rejects changing it
        // afterwards.
        handleWebViewDir(this)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before the calls below, since WorkManager.initialize reads it.
        mContext = applicationContext
        // com.core 工具（ResourceUtils 等）取 Context 用
        AppContextHolder.init(this)

        // 路由
        initRouter(this)

        // mmkv
        MMKV.initialize(this)

        //全局log
        initLogger()

        // Only preInit is called here, using the channel read from the installed package.
        UMConfigure.preInit(this, ChannelOp.typeOf(3).umKey, ChannelReaderUtil.getChannel(this))

        RxHttpManager.init(this)
        QupaiHttpFinal.getInstance().initOkHttpFinal()

        // Deferred library startup runs only when this is not a first install and the agreement
        // has been accepted; otherwise it is skipped for this launch.
        if (!SPHelper.isFirstInstall() && SPHelper.isAgreeAgreement()) {
            initLib(this)
        }
        DeviceName.init(this)

        // configuration是 Configuration.Builder()之后生成的实例
        var configuration = Configuration.Builder().setMinimumLoggingLevel(Log.DEBUG).build()
        WorkManager.initialize(PetApplication.mContext, configuration)

        //解析本地城市数据
        CityListLoader.initJsonData(this)
        ServeCityListLoader.initJsonData(this)
        EmojiManager.getInstance().init()

        //系统消息提示统计
        registerActivityLifecycleCallbacks(StatisticActivityLifecycleCallback())


    }

    /**
     * 对Webview 的处理
     * @param context
     */
    private fun handleWebViewDir(context: Context) {
        // Application.getProcessName and per-process WebView suffixes need API 28, so older
        // versions return without any change.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        try {
            val set = HashSet<String>()
            var dataDir: String = context.getDataDir().absolutePath

            var processName = Application.getProcessName()
            val packageName: String = context.packageName
            // A secondary process gets its own suffixed WebView directory, while the default
            // process checks both the plain directory and one suffixed with its own name.
            if (!TextUtils.equals(packageName, processName)) { //判断不等于默认进程名称
                processName = if (TextUtils.isEmpty(processName)) {
                    context.packageName
                } else {
                    processName
                }
                // 为非默认进程设置独立的 WebView 数据目录
                WebView.setDataDirectorySuffix(processName)
                // For a process named pkg:remote this gives "_pkg:remote", so the path becomes
                // app_webview_pkg:remote/webview_data.lock under the data directory.
                val suffix: String = "_" + processName

                //获取所有需要的路径
                set.add("${dataDir}/app_webview${suffix}/webview_data.lock")
                if (IMFunc.isBrandHuawei()) {
                    set.add("${dataDir}/app_hws_webview${suffix}/webview_data.lock"); // for Huawei HMS SDK
                }

            } else {
                val suffix: String = "_" + processName
                set.add("${dataDir}/app_webview/webview_data.lock")
                set.add("${dataDir}/app_webview${suffix}/webview_data.lock");
                if (IMFunc.isBrandHuawei()) {
                    set.add("${dataDir}/app_hws_webview/webview_data.lock")
                    set.add("${dataDir}/app_hws_webview${suffix}/webview_data.lock")
                }
            }

            //创建文件
            for (f in set) {

                var file: File = File(f)
                // HashSet iteration does not follow insertion order, so which existing lock file
                // is handled does not depend on the order of the add calls.
                if (file.exists()) {
                    tryLockOrRecreateFile(file)
                    // 只处理第一个存在的锁文件
                    break
                }

            }
        } catch (e: Exception) {
            // Any failure is only printed, so app startup continues.
            e.printStackTrace()
        }
    }

    /**
     * Probes the lock file. If another holder keeps it locked, tryLock returns null and the file
     * is deleted and recreated, and an exception while opening or locking also leads to
     * delete-and-recreate.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private fun tryLockOrRecreateFile(file: File) {
        try {
            var channel: FileChannel =
                RandomAccessFile(file, "rw").getChannel();
            var lock: FileLock? = null
            try {
                lock = channel.tryLock();
                // The probe lock is released at once, because only whether it could be taken
                // matters.
                lock?.close();
            } finally {
                channel.close();
            }
            if (lock == null) {
                createFile(file, file.delete());
            }
        } catch (e: Exception) {
            e.printStackTrace();
            // If the file is already gone, false is passed and no new file is created.
            createFile(file, if (file.exists()) file.delete() else false);
        }
    }

    /**
     * Recreates the file only when deletion succeeded and nothing has recreated it since; a false
     * flag leaves the path untouched.
     */
    private fun createFile(file: File, delete: Boolean) {
        try {
            if (delete && !file.exists()) {
                file.createNewFile()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun initRouter(application: Application) {
        ARouter.init(application)

    }

    private fun initLib(application: Application) {
        // Runs the three startup groups and blocks onCreate in await until they finish or the
        // configured await timeout passes.
        StartupManager.Builder()
            .setConfig(StartupConfig.Builder().setLoggerLevel(LoggerLevel.NONE).setAwaitTimeout(12000L).build())
            .addStartup(ImportantStartUp(application))
            .addStartup(SecondaryStartUp(application))
            .addStartup(ThirdLibStartUp(application))
            .build(this)
            .start()
            .await()
    }

    private fun initLogger() {
        // This adapter rejects every priority, so all Logger output is suppressed.
        Logger.addLogAdapter(object : AndroidLogAdapter() {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }


}
