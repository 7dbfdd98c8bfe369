// Stand-in for the Upgrade Assistant's ResourceBundleManager: reads the plug-in's message bundle.
package oracle.ias.upgrade;

import java.util.ResourceBundle;

public class ResourceBundleManager
{
    public static final String PLUGINS_BUNDLE = "oracle.ias.upgrade.config.bip.BIPMessages";

    public static String getPluginsString(String key)
    {
        return ResourceBundle.getBundle(PLUGINS_BUNDLE).getString(key);
    }
}
