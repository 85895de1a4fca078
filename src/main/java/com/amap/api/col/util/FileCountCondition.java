/*
 * A Condition satisfied once the given directory holds at least limit (30) entries.
 */
package com.amap.api.col.util;

import java.io.File;

public final class FileCountCondition extends Condition {
    private String directory;
    private int limit = 30;

    public FileCountCondition(String path, Condition condition) {
        super(condition);
        this.directory = path;
    }

    /**
     * A missing path counts as zero entries. So does any thrown error, such as the one raised when
     * list() returns null for a non-directory; that error is logged first.
     */
    private static int countFiles(String dir) {
        try {
            File file = new File(dir);
            if (!file.exists()) {
                return 0;
            }
            return file.list().length;
        } catch (Throwable t) {
            ErrorLogger.logError(t, "fus", "gfn");
            return 0;
        }
    }

    @Override // com.amap.api.col.util.Condition
    public final boolean isSatisfied() {
        return countFiles(this.directory) >= this.limit;
    }
}
