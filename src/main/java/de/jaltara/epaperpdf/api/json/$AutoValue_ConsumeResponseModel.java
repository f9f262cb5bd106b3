/*
 * Immutable value type for a consume response. name may be null, while edition name, app name,
 * description, date and type are required. The constructor throws NullPointerException naming the
 * first null one it meets. equals, hashCode and toString all cover the six properties in
 * declaration order.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_ConsumeResponseModel extends ConsumeResponseModel {

  private final String name;
  private final String editionName;
  private final String appName;
  private final String description;
  private final SuseDate date;
  private final String type;

  $AutoValue_ConsumeResponseModel(
      @Nullable String name,
      String editionName,
      String appName,
      String description,
      SuseDate date,
      String type) {
    // name is stored without a check because it is the only nullable property.
    this.name = name;
    if (editionName == null) {
      throw new NullPointerException("Null editionName");
    }
    this.editionName = editionName;
    if (appName == null) {
      throw new NullPointerException("Null appName");
    }
    this.appName = appName;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @NonNull
  @Override
  public String getEditionName() {
    return editionName;
  }

  @NonNull
  @Override
  public String getAppName() {
    return appName;
  }

  @NonNull
  @Override
  public String getDescription() {
    return description;
  }

  @NonNull
  @Override
  public SuseDate getDate() {
    return date;
  }

  @NonNull
  @Override
  public String getType() {
    return type;
  }

  @Override
  public String toString() {
    return "ConsumeResponseModel{"
         + "name=" + name + ", "
         + "editionName=" + editionName + ", "
         + "appName=" + appName + ", "
         + "description=" + description + ", "
         + "date=" + date + ", "
         + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConsumeResponseModel) {
      ConsumeResponseModel that = (ConsumeResponseModel) o;
      // Only name needs a null-safe comparison; the other fields are known non-null, so equals is
      // called on them directly. Any ConsumeResponseModel can match, compared through its getters.
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && (this.editionName.equals(that.getEditionName()))
           && (this.appName.equals(that.getAppName()))
           && (this.description.equals(that.getDescription()))
           && (this.date.equals(that.getDate()))
           && (this.type.equals(that.getType()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each property is XORed in, and the running value is multiplied by 1000003 before the next
    // one. The order therefore affects the result, and a null name contributes 0.
    int h = 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= editionName.hashCode();
    h *= 1000003;
    h ^= appName.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    // Hashing date relies on SuseDate.hashCode agreeing with SuseDate.equals.
    h ^= date.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    return h;
  }

}
