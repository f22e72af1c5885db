package de.torvatec.connected.lib.common.widgets;

import e.g.a.a_2;
import e.g.b.k;
import e.w;

/**
 * Does nothing and returns w.a; used as the initial cancel action of every dialog.
 */
final class NoOpCancelAction extends k implements a_2 {
   public static final NoOpCancelAction INSTANCE = new NoOpCancelAction();

   @Override
   public Object invoke() {
      this.noOp();
      return w.a;
   }

   public final void noOp() {
   }

   NoOpCancelAction() {
      super(0);
   }
}
