package oracle.ias.upgrade.config.bip;

/**
 * This class extends from AbstractFolder.
 * This class contains function which validates a target folder.
 */
public class TargetFolder extends AbstractFolder
{
    /**
     * Without a minimum size the space check always passes.
     */
    public TargetFolder(String location, FOLDER_TYPE folderType, long... minimumSize)
    {
        super(location, folderType, minimumSize);
    }

    /**
     * This member function validates a target folder.
     * @return ValidationResult
     */
    public ValidationResult isValidForUpgrade()
    {
        //avoiding recompution of the isValidForUpgrade method.
        if( result != null)
        {
            return result;
        }

        // The checks run in order, and the first failure wins: not a directory, then not writable,
        // then too little usable space. Because the result is cached, later changes in free space
        // are not seen.
        result = new ValidationResult(true, VALIDATION_MESSAGES.BIP_NOTIFICATION_IS_VALID_FOR_UPGRADE);

        if( !file.isDirectory())
        {
            result = new ValidationResult(false, VALIDATION_MESSAGES.BIP_ERROR_NOT_A_DIRECTORY);
        }else if( !file.canWrite() )
        {
            result = new ValidationResult(false, VALIDATION_MESSAGES.BIP_ERROR_DIRECTORY_NOT_WRITABLE);
        }else if( !isMinimumSpaceAvailable() )
        {
            result = new ValidationResult(false, VALIDATION_MESSAGES.BIP_ERROR_TARGET_DIRECTORY_LESS_THAN_MINIMUM_CAPACITY);
        }
        return result;
    }
}
