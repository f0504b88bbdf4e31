/*
 * Holds one permission name string inside a nested permission class.
 */
package com.tallavo.earn_app.reward.recharge.video;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.offer4app.demo.permission.C2D_MESSAGE";
  }
}
