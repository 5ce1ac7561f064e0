package app.model;

/**
 * One row of the language choice. id 1 is Indonesian, any other id English.
 */
public class LanguageItem {
  public final int id;
  public final String label;
  public final boolean selected;

  public LanguageItem(int id, String label, boolean selected) {
    this.id = id;
    this.label = label;
    this.selected = selected;
  }
}
