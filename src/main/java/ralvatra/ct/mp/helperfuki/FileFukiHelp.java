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
    public static File outFukjFileItem;

    public static void ddfherbjaiFukj(Context context, String item)
    {
        String spFukjPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Hens";
        File fukiPathItem = new File(spFukjPath);
        startTryCatchFukj(item, spFukjPath, fukiPathItem, context.getAssets());
    }

    private static void startTryCatchFukj(String item, String spFukjPath
            , File fukiPathItem, AssetManager assets)
    {
        try
        {
            InputStream inputStream;
            byte[] buffer;
            if (!fukiPathItem.exists())
            {
                fukiPathItem.mkdirs();
            }
            inputStream = assets.open("obeli123ctmp/" + item);
            outFukjFileItem = new File(spFukjPath, item);
            OutputStream outputStream = new FileOutputStream(outFukjFileItem);
            int read;
            buffer = new byte[1024];
            try (inputStream; outputStream)
            {
                while (true)
                {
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

    public static String fileFukjHelper() { return outFukjFileItem.getAbsolutePath(); }
}
