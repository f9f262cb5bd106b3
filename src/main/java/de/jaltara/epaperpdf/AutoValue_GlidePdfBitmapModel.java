package de.jaltara.epaperpdf;

import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.providers.RenderParameter;

import java.util.List;

final class AutoValue_GlidePdfBitmapModel extends GlidePdfBitmapModel {

  private final int requestType;
  private final String issueId;
  private final List<PageIdsWithType> pageIds;
  private final Edition edition;
  private final RenderParameter renderParameter;

  private AutoValue_GlidePdfBitmapModel(
      int requestType,
      String issueId,
      List<PageIdsWithType> pageIds,
      Edition edition,
      RenderParameter renderParameter) {
    this.requestType = requestType;
    this.issueId = issueId;
    this.pageIds = pageIds;
    this.edition = edition;
    this.renderParameter = renderParameter;
  }

  @Override
  public int getRequestType() {
    return requestType;
  }

  @NonNull
  @Override
  public String getIssueId() {
    return issueId;
  }

  @NonNull
  @Override
  public List<PageIdsWithType> getPageIds() {
    return pageIds;
  }

  @NonNull
  @Override
  public Edition getEdition() {
    return edition;
  }

  @NonNull
  @Override
  public RenderParameter getRenderParameter() {
    return renderParameter;
  }

  @Override
  public String toString() {
    return "GlidePdfBitmapModel{"
        + "requestType=" + requestType + ", "
        + "issueId=" + issueId + ", "
        + "pageIds=" + pageIds + ", "
        + "edition=" + edition + ", "
        + "renderParameter=" + renderParameter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GlidePdfBitmapModel) {
      GlidePdfBitmapModel that = (GlidePdfBitmapModel) o;
      return (this.requestType == that.getRequestType())
           && (this.issueId.equals(that.getIssueId()))
           && (this.pageIds.equals(that.getPageIds()))
           && (this.edition.equals(that.getEdition()))
           && (this.renderParameter.equals(that.getRenderParameter()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.requestType;
    h *= 1000003;
    h ^= this.issueId.hashCode();
    h *= 1000003;
    h ^= this.pageIds.hashCode();
    h *= 1000003;
    h ^= this.edition.hashCode();
    h *= 1000003;
    h ^= this.renderParameter.hashCode();
    return h;
  }

  static final class Builder extends GlidePdfBitmapModel.Builder {
    private Integer requestType;
    private String issueId;
    private List<PageIdsWithType> pageIds;
    private Edition edition;
    private RenderParameter renderParameter;
    Builder() {
    }
    @Override
    public GlidePdfBitmapModel.Builder requestType(int requestType) {
      this.requestType = requestType;
      return this;
    }
    @Override
    public GlidePdfBitmapModel.Builder issueId(String issueId) {
      if (issueId == null) {
        throw new NullPointerException("Null issueId");
      }
      this.issueId = issueId;
      return this;
    }
    @Override
    public GlidePdfBitmapModel.Builder pageIds(List<PageIdsWithType> pageIds) {
      if (pageIds == null) {
        throw new NullPointerException("Null pageIds");
      }
      this.pageIds = pageIds;
      return this;
    }
    @Override
    public GlidePdfBitmapModel.Builder edition(Edition edition) {
      if (edition == null) {
        throw new NullPointerException("Null edition");
      }
      this.edition = edition;
      return this;
    }
    @Override
    public GlidePdfBitmapModel.Builder renderParameter(RenderParameter renderParameter) {
      if (renderParameter == null) {
        throw new NullPointerException("Null renderParameter");
      }
      this.renderParameter = renderParameter;
      return this;
    }
    @Override
    public GlidePdfBitmapModel build() {
      String missing = "";
      if (this.requestType == null) {
        missing += " requestType";
      }
      if (this.issueId == null) {
        missing += " issueId";
      }
      if (this.pageIds == null) {
        missing += " pageIds";
      }
      if (this.edition == null) {
        missing += " edition";
      }
      if (this.renderParameter == null) {
        missing += " renderParameter";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GlidePdfBitmapModel(
          this.requestType,
          this.issueId,
          this.pageIds,
          this.edition,
          this.renderParameter);
    }
  }

}
