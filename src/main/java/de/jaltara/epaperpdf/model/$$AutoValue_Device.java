/*
 * Implements withRegistered by building a new AutoValue_Device that keeps this deviceId and takes
 * the given registered flag.
 */
package de.jaltara.epaperpdf.model;

abstract class $$AutoValue_Device extends $$$AutoValue_Device {

  $$AutoValue_Device(
      String deviceId,
      boolean registered) {
    super(deviceId, registered);
  }

  @Override
  public final Device withRegistered(boolean registered) {
    return new AutoValue_Device(this.deviceId(), registered);
  }

}
