package xx.com.sidebar.model;

/**
 * One row of a letter-sorted list: the shown name, its section letter and the bean it came from.
 */
public class SortModel {
    private String name;
    private String sortLetters;
    public CommentBean commentBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
