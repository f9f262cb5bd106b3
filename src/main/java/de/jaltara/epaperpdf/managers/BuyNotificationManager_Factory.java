/*
 * Supplies BuyNotificationManager, which needs no dependencies. create returns one shared factory,
 * and each get() builds a new manager.
 */
package de.jaltara.epaperpdf.managers;

import dagger.internal.Factory;

public final class BuyNotificationManager_Factory implements Factory<BuyNotificationManager> {
  private static final BuyNotificationManager_Factory INSTANCE =
      new BuyNotificationManager_Factory();

  @Override
  public BuyNotificationManager get() {
    return new BuyNotificationManager();
  }

  public static BuyNotificationManager_Factory create() {
    return INSTANCE;
  }
}
