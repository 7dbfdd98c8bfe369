// Stand-in for the Upgrade Assistant's LoggingManager: only the log folder.
package oracle.ias.upgrade;

public class LoggingManager
{
    private static String logDirSpec = "";

    public static String getLogDirSpec()
    {
        return logDirSpec;
    }

    public static void setLogDirSpec(String dir)
    {
        logDirSpec = dir;
    }
}
