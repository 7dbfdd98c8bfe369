package oracle.ias.upgrade.config.bip;

import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.ias.upgrade.LoggingManager;
import oracle.ias.upgrade.ResourceBundleManager;
import oracle.ias.upgrade.UpgradeProgress;
import oracle.ias.upgrade.config.ConfigUpgradeItem;
import oracle.ias.upgrade.exception.UpgradeException;
import oracle.xdo.dataengine.util.migration.UpgradeRepositoryTo11g;

/**
 * This class extends from ConfigUpgradeItem.
 * This class has capabilities to get the logger object and upgrade the repository.
 */
public class BIPConfigUpgradeItem extends ConfigUpgradeItem 
{

    private OracleBIPConfigUpgrade m_oracleConfigUpgrade;
    
    /**
     * Logger object
     */
    private Logger m_logger;

    private OracleBIPConfigUpgrade m_configUpgrade;

    /**
     * This constructor has 2 parameters.
     * @param configUpgrade This input parameter gives the details about the source and target folders.
     * @param processing This input parameter gives the name of what is being processed.
     */
    public BIPConfigUpgradeItem(OracleBIPConfigUpgrade configUpgrade, String processing) 
    {
       super(processing, configUpgrade.getSourceFolder());
       this.m_configUpgrade = configUpgrade;
       m_logger = m_configUpgrade.getLogger();
       // This item reports its progress in 4 units.
       setProgressUnits(4);
    }

    /**
     * This member function upgrades a repository.
     * @param progress This input parameter gives the details about progress.
     */
    public void doUpgrade( UpgradeProgress progress) throws UpgradeException 
    {
       try
       {
          UpgradeRepositoryTo11g migrationComp = new UpgradeRepositoryTo11g();
          // This value is only logged. The data-template mode selects "XML", and the repository
          // mode selects "ALL".
          String fileType = m_configUpgrade.isProcessDataTemplate() ? "XML" : "ALL";
          m_logger.log(ODLLevel.NOTIFICATION, "FileType:" + fileType);
          migrationComp.setSourceDir(m_configUpgrade.getSourceFolder());
          migrationComp.setTargetDir(m_configUpgrade.getTargetFolder());
          // The repository migration flag is set only when the source is the repository folder,
          // not a data template folder.
          if(!m_configUpgrade.isProcessDataTemplate())
          {
              migrationComp.setRepositoryMigrationFlag();
          }
          migrationComp.setDebugFlag(true);
          migrationComp.setRecursive(true);
          migrationComp.setLogDirectory(LoggingManager.getLogDirSpec());
          // Progress is reported by reflection, with the migration calling incCurrentCount(int) on
          // this object. If the runtime class of progress has no public method with that
          // signature, getMethod throws, and the catch turns that into an UpgradeException.
          UpgradeRepositoryTo11g.setProgressObject(progress, progress.getClass().getMethod("incCurrentCount", int.class));

          m_logger.log(ODLLevel.NOTIFICATION, "BIP_LOG_FILE_LOCATION", LoggingManager.getLogDirSpec());
          migrationComp.process();
       }
       catch(Throwable ex)
       {
           // Every Throwable, errors included, is wrapped here with the cause kept, so callers see
           // only UpgradeException.
           throw new UpgradeException(ResourceBundleManager.getPluginsString("UNEXPECTED_EXCEPTION"), ex);
       }
    }
}
