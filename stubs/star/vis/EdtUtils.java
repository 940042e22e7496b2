// Stands in for the STAR-CCM+ API: runs work on the AWT event thread.
package star.vis;

import java.awt.EventQueue;

public class EdtUtils {

    public static void invokeLater(Runnable work) {
        EventQueue.invokeLater(work);
    }
}
