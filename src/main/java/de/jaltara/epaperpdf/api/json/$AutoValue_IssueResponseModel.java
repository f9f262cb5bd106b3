/*
 * Immutable issue record with a long id, a required name, description and date, and an int price.
 * The constructor rejects null for the three object properties, and equals, hashCode and toString
 * cover all five properties.
 */
package de.jaltara.epaperpdf.api.json;

abstract class $AutoValue_IssueResponseModel extends IssueResponseModel {

  private final long id;
  private final String name;
  private final String description;
  private final SuseDate date;
  private final int price;

  $AutoValue_IssueResponseModel(
      long id,
      String name,
      String description,
      SuseDate date,
      int price) {
    // id and price are primitives, so no null check applies. Zero and negative values are accepted
    // as given.
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.price = price;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public SuseDate getDate() {
    return date;
  }

  @Override
  public int getPrice() {
    return price;
  }

  @Override
  public String toString() {
    return "IssueResponseModel{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "description=" + description + ", "
         + "date=" + date + ", "
         + "price=" + price
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof IssueResponseModel) {
      IssueResponseModel that = (IssueResponseModel) o;
      // Primitives are compared with == and objects with equals. Any IssueResponseModel with the
      // same five values counts as equal.
      return (this.id == that.getId())
           && (this.name.equals(that.getName()))
           && (this.description.equals(that.getDescription()))
           && (this.date.equals(that.getDate()))
           && (this.price == that.getPrice());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // The long id is folded into an int by XORing its two halves before mixing. price is XORed in
    // last as its raw int value.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    h ^= price;
    return h;
  }

}
