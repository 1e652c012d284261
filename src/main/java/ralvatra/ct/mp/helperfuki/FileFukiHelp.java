/*
 * Copies one bundled asset from the obeli123ctmp asset folder into a Hens folder on external
 * storage and keeps the target file in a static field. copyAsset builds the folder path and hands
 * off to copyToFolder, which creates the folder if needed and streams the bytes. outputFilePath
 * reads that static field, so call it only after a copy has got that far.
 */
package ralvatra.ct.mp.helperfuki;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileFukiHelp
{
    /**
     * Each copy overwrites this field. It is assigned after the asset opens, so it stays null if
     * no asset has opened yet.
     */
    public static File outputFile;

    public static void copyAsset(Context context, String item)
    {
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hens";
        File folder = new File(folderPath);
        copyToFolder(item, folderPath, folder, context.getAssets());
    }

    private static void copyToFolder(String item, String folderPath
            , File folder, AssetManager assets)
    {
        try
        {
            InputStream inputStream;
            byte[] buffer;
            if (!folder.exists())
            {
                folder.mkdirs();
            }
            inputStream = assets.open("obeli123ctmp/" + item);
            outputFile = new File(folderPath, item);
            OutputStream outputStream = new FileOutputStream(outputFile);
            int read;
            buffer = new byte[1024];
            try (inputStream; outputStream)
            {
                while (true)
                {
                    // read returns -1 at the end of the stream. Returning from inside the
                    // try-with-resources block still closes both streams.
                    if (((read = inputStream.read(buffer)) == -1))
                        return;
                    outputStream.write(buffer, 0, read);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }catch (Exception e)
        {
            Log.e("tag", e.getMessage());
        }
    }

    public static String outputFilePath() { return outputFile.getAbsolutePath(); }
}
