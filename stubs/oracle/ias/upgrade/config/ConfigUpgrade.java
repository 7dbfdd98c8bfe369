// Stand-in for the Upgrade Assistant's ConfigUpgrade, the base class of a configuration upgrade plug-in.
package oracle.ias.upgrade.config;

import java.util.List;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.ias.upgrade.ResourceBundleManager;
import oracle.ias.upgrade.UpgradeProgress;
import oracle.ias.upgrade.exception.UpgradeException;

public abstract class ConfigUpgrade
{
    protected List<ConfigUpgradeItem> m_upgradeItems;
    private final String pluginName;

    public ConfigUpgrade(String pluginName, String displayName)
    {
        this.pluginName = pluginName;
    }

    public Logger getLogger()
    {
        return Logger.getLogger(pluginName, ResourceBundleManager.PLUGINS_BUNDLE);
    }

    protected void logStartUpgradeItem(String name)
    {
        getLogger().log(ODLLevel.NOTIFICATION, "Starting upgrade item: " + name);
    }

    protected void logFinishUpgradeItem(String name)
    {
        getLogger().log(ODLLevel.NOTIFICATION, "Finished upgrade item: " + name);
    }

    public abstract void createUpgradeItems() throws UpgradeException;

    public abstract void doUpgrade(UpgradeProgress progress) throws UpgradeException;

    public abstract String[] getPostUpgradeText() throws UpgradeException;
}
