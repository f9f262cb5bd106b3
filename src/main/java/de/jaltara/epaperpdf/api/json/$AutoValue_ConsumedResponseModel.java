/*
 * Immutable value wrapper for one primitive long id, with value equality.
 */
package de.jaltara.epaperpdf.api.json;

abstract class $AutoValue_ConsumedResponseModel extends ConsumedResponseModel {

  private final long id;

  $AutoValue_ConsumedResponseModel(
      long id) {
    this.id = id;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String toString() {
    return "ConsumedResponseModel{"
         + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsumedResponseModel) {
      ConsumedResponseModel that = (ConsumedResponseModel) o;
      return (this.id == that.getId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves, as Long.hashCode does. Id
    // 5 folds to 5, so h = 1000006.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    return h;
  }

}
