/*
 * Holds one subscription record: a numeric id, start and end dates, an identifier, a name, a type
 * and an optional edition id. The constructor rejects null for every reference field except
 * editionId, so afterwards only editionId() can return null, and equals and hashCode may call
 * methods on the other fields directly. The accessors return stored values unchanged, and
 * equality, hashing and toString cover all seven fields in declaration order.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_SubscriptionResponseModel extends SubscriptionResponseModel {

  private final long id;

  private final SuseDate startDate;

  private final SuseDate endDate;

  private final String subscriptionId;

  private final String subscriptionName;

  private final String type;

  private final String editionId;

  $AutoValue_SubscriptionResponseModel(
      long id,
      SuseDate startDate,
      SuseDate endDate,
      String subscriptionId,
      String subscriptionName,
      String type,
      @Nullable String editionId) {
    // id is a primitive and needs no null check; the checks then run in parameter order, so the
    // first null argument names the exception, e.g. null endDate and null type together give "Null
    // endDate".
    this.id = id;
    if (startDate == null) {
      throw new NullPointerException("Null startDate");
    }
    this.startDate = startDate;
    if (endDate == null) {
      throw new NullPointerException("Null endDate");
    }
    this.endDate = endDate;
    if (subscriptionId == null) {
      throw new NullPointerException("Null subscriptionId");
    }
    this.subscriptionId = subscriptionId;
    if (subscriptionName == null) {
      throw new NullPointerException("Null subscriptionName");
    }
    this.subscriptionName = subscriptionName;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.editionId = editionId;
  }

  @Override
  public long id() {
    return id;
  }

  @NonNull
  @Override
  public SuseDate startDate() {
    return startDate;
  }

  @NonNull
  @Override
  public SuseDate endDate() {
    return endDate;
  }

  @NonNull
  @Override
  public String subscriptionId() {
    return subscriptionId;
  }

  @NonNull
  @Override
  public String subscriptionName() {
    return subscriptionName;
  }

  @NonNull
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public String editionId() {
    return editionId;
  }

  @Override
  public String toString() {
    return "SubscriptionResponseModel{"
        + "id=" + id + ", "
        + "startDate=" + startDate + ", "
        + "endDate=" + endDate + ", "
        + "subscriptionId=" + subscriptionId + ", "
        + "subscriptionName=" + subscriptionName + ", "
        + "type=" + type + ", "
        + "editionId=" + editionId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubscriptionResponseModel) {
      SubscriptionResponseModel that = (SubscriptionResponseModel) o;
      // Required fields are compared with equals directly because the constructor guarantees them
      // non-null; only editionId needs the null-aware form.
      return (this.id == that.id())
           && (this.startDate.equals(that.startDate()))
           && (this.endDate.equals(that.endDate()))
           && (this.subscriptionId.equals(that.subscriptionId()))
           && (this.subscriptionName.equals(that.subscriptionName()))
           && (this.type.equals(that.type()))
           && ((this.editionId == null) ? (that.editionId() == null) : this.editionId.equals(that.editionId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its upper and lower halves; the compound
    // assignment keeps the low 32 bits, so id 5 contributes 5 and id 2^32 contributes 1.
    h$ ^= (this.id >>> 32) ^ this.id;
    h$ *= 1000003;
    h$ ^= this.startDate.hashCode();
    h$ *= 1000003;
    h$ ^= this.endDate.hashCode();
    h$ *= 1000003;
    h$ ^= this.subscriptionId.hashCode();
    h$ *= 1000003;
    h$ ^= this.subscriptionName.hashCode();
    h$ *= 1000003;
    h$ ^= this.type.hashCode();
    h$ *= 1000003;
    // A null editionId is mixed in as 0.
    h$ ^= (editionId == null) ? 0 : this.editionId.hashCode();
    return h$;
  }

}
