package oracle.ias.upgrade.config.bip;

/**
 * This interface has all the enumerations that are part of Folder.
 */
public interface Folder
{
    public ValidationResult isValidForUpgrade();
    public enum FOLDER_TYPE{ SOURCE, TARGET };  
    /**
     * These names also serve as resource bundle keys, because OracleBIPConfigUpgrade looks up the
     * message with toString(). Renaming a constant needs a matching key.
     */
    public enum VALIDATION_MESSAGES{
        BIP_NOTIFICATION_IS_VALID_FOR_UPGRADE,
        BIP_ERROR_NOT_A_DIRECTORY,
        BIP_ERROR_DIRECTORY_NOT_READABLE,
        BIP_ERROR_DIRECTORY_NOT_WRITABLE,
        BIP_ERROR_TARGET_DIRECTORY_LESS_THAN_MINIMUM_CAPACITY,
        BIP_ERROR_SOURCE_DIRECTORY_DOES_NOT_CONTAIN_VALID_FILE};

    /**
    * This inner class is to store the status of the validation of a folder.
    */
    public class ValidationResult
    {
        /**
         * Results can be created only within this package, since the constructor has package
         * access.
         */
        private VALIDATION_MESSAGES msg = null;
        private boolean isValid = false;

        /**
        * This constructor is to initialize the msg and state fields.
        * @param state This contains boolean value that tells the state of the component.
        * @param msg This contains state of the component.
        */ 
        ValidationResult( boolean state, VALIDATION_MESSAGES msg)
        {
            this.msg = msg;
            this.isValid = state;
        }

        /**
        * This member function returns the state of component.
        * @return VALIDATION_MESSAGES
        */
        public VALIDATION_MESSAGES getMsg()
        {
            return msg;
        }

        /**
        * This member function returns true if validation is a success.
        * @return boolean
        */
        public boolean isValid()
        {
            return isValid;
        }
    }

    /**
     * Gets the size of the folder.
     * @return long
     */
    public long getSize();
}
