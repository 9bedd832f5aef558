package in.solralio.dortavel.stickyfeature.f;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MemoryInfoReader {
  /**
   * Tells the total RAM read from the first line of /proc/meminfo.
   *
   * @return Total RAM size in bytes on success, -1 on error.
   */
  public static long readTotalMemory() {
    BufferedReader reader = null;
    long memory = -1L;
    try {
      reader = new BufferedReader(new FileReader("/proc/meminfo"));

      String memInfo = reader.readLine();
      String[] words = memInfo.split("\\s+");

      for (String word : words) {
        Log.i(memInfo, word + "\t");
      }

      // A first line such as "MemTotal: 3951240 kB" splits so that words[1] is "3951240".
      String size = words[1];
      // The 1024L keeps the product in long range. For example, 3951240 kB becomes 4046069760
      // bytes, which is too large for an int.
      memory = Integer.valueOf(size) * 1024L;
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return memory;
  }
}
