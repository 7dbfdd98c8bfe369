package oracle.ias.upgrade.config.bip;

import java.util.ArrayList;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.ias.upgrade.Environment;
import oracle.ias.upgrade.ResourceBundleManager;
import oracle.ias.upgrade.UpgradeProgress;
import oracle.ias.upgrade.config.ConfigUpgrade;
import oracle.ias.upgrade.exception.UpgradeException;

/**
 * This class extends from ConfigUpgrade.
 * This class has capabilities to validate the source and target folders and create the upgrade item.
 */
public class OracleBIPConfigUpgrade extends ConfigUpgrade 
{

    /**
     * Logger object
     */
    private Logger m_logger;

    private String m_sourceFolder;
    private String m_targetFolder;
    private boolean m_processDataTemplate = false;
    private long m_sourceFolderSize = 0L;

    /**
     * This constructor has 2 parameters.
     * @param pluginName This input parameter gives the name of the plugin.
     * @param displayName This input parameter gives the details to be displayed.
     */
    public OracleBIPConfigUpgrade(String pluginName, String displayName) 
    {
        super(pluginName, displayName);
        m_logger = getLogger();
    }

    /**
     * This member function validates the source and target folders and creates upgrade items.
     */
    public void createUpgradeItems() throws UpgradeException 
    {
        // A non-empty repository directory takes precedence over the data template directory.
        // SourceFolder repeats this choice, so the two must stay in step.
        if( Environment.getEnvironment().getBipRepositoryDir().length() != 0)
        {
            m_sourceFolder = Environment.getEnvironment().getBipRepositoryDir();
            m_processDataTemplate = false;
        }
        else
        {
            m_sourceFolder = Environment.getEnvironment().getDataTemplateDir();
            m_processDataTemplate = true;
        }
        m_targetFolder = Environment.getEnvironment().getBipMtDest();

        Folder sourceFolder = FolderFactory.createFolder(m_sourceFolder, Folder.FOLDER_TYPE.SOURCE );
        Folder.ValidationResult result = sourceFolder.isValidForUpgrade();
        // The same message text is used both for the error and for the success notification.
        String msg = ResourceBundleManager.getPluginsString(result.getMsg().toString());
        Object[] args = { m_sourceFolder};
        if (!result.isValid())
        {
            // This call always throws, so the notification below is logged only for a valid
            // folder.
            throwUpgradeException(msg, args);
        }
        m_logger.log(ODLLevel.NOTIFICATION, msg, args);

        // The summed length of all files under the source becomes the minimum free space needed on
        // the target. For example, source files totalling 5000000 bytes require at least 5000000
        // usable bytes on the target partition.
        m_sourceFolderSize  = sourceFolder.getSize();
        Folder targetFolder = FolderFactory.createFolder(m_targetFolder, Folder.FOLDER_TYPE.TARGET, m_sourceFolderSize );
        result = targetFolder.isValidForUpgrade();
        msg = ResourceBundleManager.getPluginsString(result.getMsg().toString());
        args = new Object[] {m_targetFolder};

        if (!result.isValid())
        {
            throwUpgradeException(msg, args);
        }
        m_logger.log(ODLLevel.NOTIFICATION, msg, args);
     
        // Any earlier list is replaced with exactly one item, which doUpgrade reads at index 0.
        m_upgradeItems = new ArrayList<>();
        m_upgradeItems.add(new BIPConfigUpgradeItem(this, (m_processDataTemplate ? "Data Template" : "Repository")));
    }

    private void throwUpgradeException(String msg, Object[] args) throws UpgradeException
    {
        // The error is logged only when arguments are present, and the exception is thrown either
        // way.
        if( args != null && args.length >= 1)
        {
            m_logger.log(ODLLevel.ERROR, msg, args);
        } 
        throw new UpgradeException(msg);
    }

    /**
     * This member function runs the upgrade item.
     * @param progress This input parameter gives progress.
     */
    public void doUpgrade( UpgradeProgress progress) throws UpgradeException 
    {
        // This relies on createUpgradeItems having stored a BIPConfigUpgradeItem at index 0.
        BIPConfigUpgradeItem bipConfigUpgradeItem = (BIPConfigUpgradeItem) m_upgradeItems.get(0);
        logStartUpgradeItem(bipConfigUpgradeItem.getName());
        progress.processingConfigDoc(bipConfigUpgradeItem.getName() );
        // If the upgrade throws, the finish entry below is not logged.
        bipConfigUpgradeItem.doUpgrade(progress);
        logFinishUpgradeItem(bipConfigUpgradeItem.getName());
    }

    /**
     * This member function returns the text to be shown after the upgrade.
     * @return String[]
     */
    public String[] getPostUpgradeText() throws UpgradeException 
    {
        return new String[] { ResourceBundleManager.getPluginsString("BIP_POST_UPGRADE_TEXT")};
    }

    public String getSourceFolder()
    {
        return m_sourceFolder;
    }    
    
    public boolean isProcessDataTemplate()
    {
        return m_processDataTemplate;
    }

    public String getTargetFolder()
    {
        return m_targetFolder;
    }

    public long getSourceFolderSize()
    {
        return m_sourceFolderSize;
    }

}
