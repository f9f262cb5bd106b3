package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

abstract class $$AutoValue_Support extends Support {

  private final String email;
  private final String subject;
  private final String body;
  private final String phone;

  $$AutoValue_Support(
      @Nullable String email,
      @Nullable String subject,
      @Nullable String body,
      @Nullable String phone) {
    this.email = email;
    this.subject = subject;
    this.body = body;
    this.phone = phone;
  }

  @Nullable
  @Override
  public String getEmail() {
    return email;
  }

  @Nullable
  @Override
  public String getSubject() {
    return subject;
  }

  @Nullable
  @Override
  public String getBody() {
    return body;
  }

  @Nullable
  @Override
  public String getPhone() {
    return phone;
  }

  @Override
  public String toString() {
    return "Support{"
        + "email=" + email + ", "
        + "subject=" + subject + ", "
        + "body=" + body + ", "
        + "phone=" + phone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Support) {
      Support that = (Support) o;
      return ((this.email == null) ? (that.getEmail() == null) : this.email.equals(that.getEmail()))
           && ((this.subject == null) ? (that.getSubject() == null) : this.subject.equals(that.getSubject()))
           && ((this.body == null) ? (that.getBody() == null) : this.body.equals(that.getBody()))
           && ((this.phone == null) ? (that.getPhone() == null) : this.phone.equals(that.getPhone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (subject == null) ? 0 : this.subject.hashCode();
    h *= 1000003;
    h ^= (body == null) ? 0 : this.body.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    return h;
  }

  static final class Builder extends Support.Builder {
    private String email;
    private String subject;
    private String body;
    private String phone;
    Builder() {
    }
    @Override
    public Support.Builder email(@Nullable String email) {
      this.email = email;
      return this;
    }
    @Override
    public Support.Builder subject(@Nullable String subject) {
      this.subject = subject;
      return this;
    }
    @Override
    public Support.Builder body(@Nullable String body) {
      this.body = body;
      return this;
    }
    @Override
    public Support.Builder phone(@Nullable String phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public Support build() {
      return new AutoValue_Support(
          email,
          subject,
          body,
          phone);
    }
  }

}
