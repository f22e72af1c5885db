package de.torvatec.connected.lib.common.widgets;

import e.g.a.a_2;
import e.g.b.k;
import e.w;

/**
 * Does nothing and returns w.a; used as the default cancel action of create$default.
 */
final class NoOpDefaultAction extends k implements a_2 {
   public static final NoOpDefaultAction INSTANCE = new NoOpDefaultAction();

   @Override
   public Object invoke() {
      this.noOp();
      return w.a;
   }

   public final void noOp() {
   }

   NoOpDefaultAction() {
      super(0);
   }
}
