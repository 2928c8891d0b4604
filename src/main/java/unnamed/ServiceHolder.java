/*
 * Holds one MeasurementClient reference, fixed at construction by a final field.
 */
package unnamed;

public final class ServiceHolder {
  public final MeasurementClient service;

  public ServiceHolder(MeasurementClient service) {
    this.service = service;
  }
}
