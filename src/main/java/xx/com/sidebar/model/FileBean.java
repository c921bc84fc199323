/*
 * Serializable holder for a file's path and id, plus a string list.
 */
package xx.com.sidebar.model;

import java.io.Serializable;
import java.util.List;

public class FileBean implements Serializable {
    public String path;
    public String id;

    public List<String> fileBeanList;
}
