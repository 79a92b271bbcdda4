/*
 * Copies the bundled question.db out of assets once, so it can be opened from an ordinary file
 * path. If the target file already exists nothing happens, so a changed asset never replaces an
 * earlier copy.
 */
package com.syrovik.question.falvzyzgz.database.question;

import android.content.Context;

import com.syrovik.question.falvzyzgz.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 首次启动时把 assets 中的题库复制到应用的数据库目录
 */
public class DatabaseHelper {
    public static final String DATABASE_NAME = "question.db";

    public static void initDataBase(Context context) {
        File databaseFile = context.getDatabasePath(DATABASE_NAME);
        if (databaseFile.exists()) {
            return;
        }
        File parent = databaseFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // The copy goes to a .tmp file that is renamed only when complete. A crash mid-copy
        // therefore never leaves a half-written file under the real name that the exists check
        // would accept.
        File tempFile = new File(databaseFile.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(DATABASE_NAME);
             OutputStream out = new FileOutputStream(tempFile)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // The partial temp file is removed and the method returns without throwing, so a later
            // call starts the copy over.
            tempFile.delete();
            LogUtils.logInfo("题库复制失败: " + e.getMessage());
            return;
        }
        if (!tempFile.renameTo(databaseFile)) {
            tempFile.delete();
            LogUtils.logInfo("题库复制失败");
        }
    }
}
