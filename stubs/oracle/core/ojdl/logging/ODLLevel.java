// Stand-in for Oracle's ODL logging level (oracle.core.ojdl.logging.ODLLevel): only the levels the plug-in logs at.
package oracle.core.ojdl.logging;

import java.util.logging.Level;

public class ODLLevel extends Level
{
    public static final ODLLevel NOTIFICATION = new ODLLevel("NOTIFICATION", Level.INFO.intValue());
    public static final ODLLevel ERROR = new ODLLevel("ERROR", Level.SEVERE.intValue());

    protected ODLLevel(String name, int value)
    {
        super(name, value);
    }
}
