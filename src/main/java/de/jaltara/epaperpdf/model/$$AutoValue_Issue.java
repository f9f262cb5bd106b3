/*
 * Holds one issue as an immutable value of six optional properties: id, publication and edition
 * ids, structure, publication date and its component list. Nothing is validated, so any property
 * may be null, and equals, hashCode and toString all handle null. The nested Builder collects the
 * properties through chained setters, and build passes them unchanged to AutoValue_Issue without
 * ever throwing. Even a Builder with nothing set therefore yields an Issue whose getters all
 * return null.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_Issue extends Issue {

  private final String id;
  private final String publicationId;
  private final String editionId;
  private final String structure;
  private final String publicationDate;
  private final List<Component> components;

  /**
   * No argument is checked; each is stored as given, including null.
   */
  $$AutoValue_Issue(
      @Nullable String id,
      @Nullable String publicationId,
      @Nullable String editionId,
      @Nullable String structure,
      @Nullable String publicationDate,
      @Nullable List<Component> components) {
    this.id = id;
    this.publicationId = publicationId;
    this.editionId = editionId;
    this.structure = structure;
    this.publicationDate = publicationDate;
    this.components = components;
  }

  @Nullable
  @Override
  public String getId() {
    return id;
  }

  @Nullable
  @Override
  public String getPublicationId() {
    return publicationId;
  }

  @Nullable
  @Override
  public String getEditionId() {
    return editionId;
  }

  @Nullable
  @Override
  public String getStructure() {
    return structure;
  }

  @Nullable
  @Override
  public String getPublicationDate() {
    return publicationDate;
  }

  @Nullable
  @Override
  public List<Component> getComponents() {
    return components;
  }

  @Override
  public String toString() {
    // Null properties print as the text null, for example Issue{id=null, publicationId=null, ...}.
    return "Issue{"
        + "id=" + id + ", "
        + "publicationId=" + publicationId + ", "
        + "editionId=" + editionId + ", "
        + "structure=" + structure + ", "
        + "publicationDate=" + publicationDate + ", "
        + "components=" + components
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Issue implementation can match. Each property is read from the other object through its
    // getter and compared null-safely, so two Issues with every property null are equal.
    if (o instanceof Issue) {
      Issue that = (Issue) o;
      return ((this.id == null) ? (that.getId() == null) : this.id.equals(that.getId()))
           && ((this.publicationId == null) ? (that.getPublicationId() == null) : this.publicationId.equals(that.getPublicationId()))
           && ((this.editionId == null) ? (that.getEditionId() == null) : this.editionId.equals(that.getEditionId()))
           && ((this.structure == null) ? (that.getStructure() == null) : this.structure.equals(that.getStructure()))
           && ((this.publicationDate == null) ? (that.getPublicationDate() == null) : this.publicationDate.equals(that.getPublicationDate()))
           && ((this.components == null) ? (that.getComponents() == null) : this.components.equals(that.getComponents()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Every property is nullable, so each one contributes 0 when null. An Issue with all six null
    // hashes to 1 multiplied by 1000003 six times, wrapping in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= (publicationId == null) ? 0 : this.publicationId.hashCode();
    h *= 1000003;
    h ^= (editionId == null) ? 0 : this.editionId.hashCode();
    h *= 1000003;
    h ^= (structure == null) ? 0 : this.structure.hashCode();
    h *= 1000003;
    h ^= (publicationDate == null) ? 0 : this.publicationDate.hashCode();
    h *= 1000003;
    h ^= (components == null) ? 0 : this.components.hashCode();
    return h;
  }

  /**
   * Mutable and unvalidated: setters accept null, store the value and return this builder, and a
   * setter called twice keeps the last value.
   */
  static final class Builder extends Issue.Builder {
    private String id;
    private String publicationId;
    private String editionId;
    private String structure;
    private String publicationDate;
    private List<Component> components;
    Builder() {
    }
    @Override
    public Issue.Builder id(@Nullable String id) {
      this.id = id;
      return this;
    }
    @Override
    public Issue.Builder publicationId(@Nullable String publicationId) {
      this.publicationId = publicationId;
      return this;
    }
    @Override
    public Issue.Builder editionId(@Nullable String editionId) {
      this.editionId = editionId;
      return this;
    }
    @Override
    public Issue.Builder structure(@Nullable String structure) {
      this.structure = structure;
      return this;
    }
    @Override
    public Issue.Builder publicationDate(@Nullable String publicationDate) {
      this.publicationDate = publicationDate;
      return this;
    }
    @Override
    public Issue.Builder components(@Nullable List<Component> components) {
      this.components = components;
      return this;
    }
    @Override
    public Issue build() {
      // Nothing is required, so there is no missing-property check. The six values go to the
      // constructor in its parameter order, and five of them are String, so an order mistake would
      // still compile.
      return new AutoValue_Issue(
          id,
          publicationId,
          editionId,
          structure,
          publicationDate,
          components);
    }
  }

}
