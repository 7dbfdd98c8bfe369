package oracle.ias.upgrade.config.bip;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Queue;

import oracle.ias.upgrade.Environment;

/**
 * This class extends from AbstractFolder.
 * This class contains function which validates a source folder.
 */
public class SourceFolder extends AbstractFolder
{
    public SourceFolder(String location, FOLDER_TYPE folderType)
    {
        super(location, folderType);
    }

    /**
     * This member function validates a source folder.
     * @return ValidationResult
     */
    public ValidationResult isValidForUpgrade()
    {
        //avoiding recompution of the isValidForUpgrade method.
        if( result != null)
        {
            return result;
        }

        String baseDir = null;
        String fileType = null;
        // The scan searches the environment's directory rather than this folder's path. It looks
        // for .xdo files in repository mode and .xml files in data template mode.
        if( Environment.getEnvironment().getBipRepositoryDir().length() != 0)
        {
            baseDir =  Environment.getEnvironment().getBipRepositoryDir();
            fileType = ".xdo";
        }
        else
        {
            baseDir = Environment.getEnvironment().getDataTemplateDir();
            fileType = ".xml";
        }

        // The result starts as valid, and the checks run in order so that the first failure wins:
        // not a directory, then not readable, then no matching file.
        result = new ValidationResult(true, VALIDATION_MESSAGES.BIP_NOTIFICATION_IS_VALID_FOR_UPGRADE);

        if( !file.isDirectory())
        {
            result = new ValidationResult(false, VALIDATION_MESSAGES.BIP_ERROR_NOT_A_DIRECTORY);
        }else if( !file.canRead() )
        {
            result = new ValidationResult(false, VALIDATION_MESSAGES.BIP_ERROR_DIRECTORY_NOT_READABLE);
        }else if( !checkIfAnythingToMigrate( baseDir, fileType ))
        {
            result = new ValidationResult(false, VALIDATION_MESSAGES.BIP_ERROR_SOURCE_DIRECTORY_DOES_NOT_CONTAIN_VALID_FILE);
        }
        return result;
    }

    /**
     * Checks if anything needs to be migrated from source dir.
     * @param baseDir
     * @param fileType
     * @return boolean
     */    
    public boolean checkIfAnythingToMigrate(String baseDir, String fileType)
    {
        // This is a breadth-first walk that returns at the first matching file. Directories whose
        // listing is null are skipped.
        Queue<File> queue = new ArrayDeque< File >();
        queue.add( new File( baseDir ));
        while( !queue.isEmpty() )
        {
           File file = queue.remove();
           if( file.isDirectory())
           {
               File[] childFiles = file.listFiles();
               if ( childFiles != null)
               {
                   for( File childFile : childFiles)
                   {
                       queue.add( childFile );
                   }
               }
           }
           else
           {
               // The suffix test is case-sensitive, so "a.XDO" does not count. Directories never
               // match, because they are only queued.
               if( file.getAbsolutePath().endsWith( fileType ) )
               {
                   return true;
               }
           }
        }
        return false;
    }

    /**
     * Get the size of the directory 
     * @return long
     */
    public long getSize()
    {
        // The size is cached once computed. For a non-directory it stays -1, so each call rechecks
        // and returns -1.
        if( size != -1 )
            return size;
        if ( file.isDirectory())
        {
            size = getDirSize( file );
        }
        return size;
    }

    /**
     * This is a recursive sum of file lengths. Directories themselves add nothing, and unlistable
     * subdirectories count as 0.
     */
    private long getDirSize( File dir)
    {
        long dirSize = 0;
        if ( dir.isFile() )
        {
            dirSize = dir.length();
        }
        else
        {
            File[] subFiles = dir.listFiles();
            if (subFiles != null)
            {
                for (File subFile : subFiles)
                {
                    if ( subFile.isFile())
                    {
                        dirSize += subFile.length();
                    }
                    else
                    {
                        dirSize += getDirSize( subFile );
                    }
                }
            }
        }
        return dirSize;
    }
}
