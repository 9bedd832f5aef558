/*
 * Reads total RAM from the first line of /proc/meminfo. It splits the line on whitespace, logs
 * each token, and takes the second token as kilobytes. For "MemTotal: 3882532 kB" that is 3882532
 * × 1024 = 3,975,712,768 bytes. It returns -1 on IOException, and the finally block closes the
 * reader.
 */
package in.solralio.dortavel.util.helper;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MemInfoReader{
    public static long readTotalMemoryBytes()
    {
         BufferedReader localbufferedReader= null;
         String firstLine = null;
        try {
            localbufferedReader = new BufferedReader(
                    new FileReader("/proc/meminfo"));

            firstLine = localbufferedReader.readLine();
            /*get respective values using regex*/
            String[] parts = firstLine.split("\\s+");
            for(int i = 0; i < parts.length; i++){
                Log.i(firstLine, parts[i] + "\t");
            }
            String value = parts[1]; // a string containing the value.
            long key = Integer.valueOf(value);
            // key is already a long, so multiplying by 1024 does not overflow for any int-sized
            // kilobyte count.
            key = key*1024;
                       return  key ;
        } catch (IOException e) {
            return -1;
        } finally {
            if(null!=localbufferedReader) {

                try {
                    localbufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }



    }
}
