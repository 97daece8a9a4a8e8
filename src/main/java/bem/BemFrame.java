/*
 * Lets the user click out a polyline scatterer around a point source at the panel centre. Each
 * segment is split into short elements, a complex linear system is solved for one current per
 * element, and the far-field magnitude is plotted as a polar curve. Geometry and pattern are each
 * rendered into an off-screen image, and paint copies whichever one the pattern flag selects onto
 * the drawing panel. The element count size is summed by setLine while segments are drawn, and it
 * must match what mkElements later generates. A new vertex or density sets current to null, which
 * forces the next pattern view to rebuild the elements and solve again.
 */
package bem;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import javax.swing.JOptionPane;

public class BemFrame extends javax.swing.JFrame {

 /**
  * init must run after initComponents, because its pack call makes the frame displayable and gives
  * the drawing panel a size; before that, createImage returns null.
  */
 public BemFrame() {
        initComponents();
        init();
    }

  /**
   * Builds the control column (clear, calc and pattern buttons, plus a vertical slider from 0 to
   * 32 starting at 8) beside the bevelled drawing panel, and routes each event to the handlers
   * below.
   */
  private void initComponents() {

    jPanel3 = new javax.swing.JPanel();
    jButton1 = new javax.swing.JButton();
    jButton2 = new javax.swing.JButton();
    jButton3 = new javax.swing.JButton();
    jSlider1 = new javax.swing.JSlider();
    jPanel1 = new javax.swing.JPanel();

    setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

    jButton1.setText("clear");
    jButton1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    jButton2.setText("calc");
    jButton2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton2ActionPerformed(evt);
      }
    });

    jButton3.setText("pattern");
    jButton3.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt) {
        jButton3ActionPerformed(evt);
      }
    });

    // The slider value is the number of elements per wavelength: setSlider turns it into del =
    // 1/value, so the default 8 gives del = 0.125, which matches the field's start value.
    jSlider1.setMajorTickSpacing(8);
    jSlider1.setMaximum(32);
    jSlider1.setMinorTickSpacing(2);
    jSlider1.setOrientation(javax.swing.JSlider.VERTICAL);
    jSlider1.setPaintLabels(true);
    jSlider1.setPaintTicks(true);
    jSlider1.setValue(8);
    jSlider1.setRequestFocusEnabled(false);
    jSlider1.setVerifyInputWhenFocusTarget(false);
    jSlider1.addChangeListener(new javax.swing.event.ChangeListener() {
      public void stateChanged(javax.swing.event.ChangeEvent evt) {
        jSlider1StateChanged(evt);
      }
    });
    // Releasing the mouse forces a full rebuild at the new density; the change listener alone only
    // redraws the geometry and clears the currents.
    jSlider1.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseReleased(java.awt.event.MouseEvent evt) {
        jSlider1MouseReleased(evt);
      }
    });

    javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
    jPanel3.setLayout(jPanel3Layout);
    jPanel3Layout.setHorizontalGroup(
      jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(jPanel3Layout.createSequentialGroup()
        .addContainerGap()
        .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
          .addComponent(jButton3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addGroup(jPanel3Layout.createSequentialGroup()
            .addGap(12, 12, 12)
            .addComponent(jSlider1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
          .addComponent(jButton1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addComponent(jButton2, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        .addContainerGap(26, Short.MAX_VALUE))
    );
    jPanel3Layout.setVerticalGroup(
      jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(jPanel3Layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jButton1)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jButton2)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
        .addComponent(jButton3)
        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
        .addComponent(jSlider1, javax.swing.GroupLayout.PREFERRED_SIZE, 230, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(224, Short.MAX_VALUE))
    );

    jPanel1.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
    // Clicks on the drawing panel add vertices to the scatterer.
    jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {
      public void mouseClicked(java.awt.event.MouseEvent evt) {
        jPanel1MouseClicked(evt);
      }
    });

    javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
    jPanel1.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(
      jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 525, Short.MAX_VALUE)
    );
    jPanel1Layout.setVerticalGroup(
      jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGap(0, 576, Short.MAX_VALUE)
    );

    javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
    getContentPane().setLayout(layout);
    layout.setHorizontalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
        .addComponent(jPanel3, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        .addContainerGap(561, Short.MAX_VALUE))
      .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
          .addContainerGap(126, Short.MAX_VALUE)
          .addComponent(jPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
          .addContainerGap())
      )
    );
    layout.setVerticalGroup(
      layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
      .addGroup(layout.createSequentialGroup()
        .addContainerGap()
        .addComponent(jPanel3, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        .addContainerGap())
      .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
          .addContainerGap()
          .addComponent(jPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
          .addContainerGap())
      )
    );

    pack();
  }

    /**
     * Toggles between the two views; patternGeometry solves only when the cached solution is
     * stale.
     */
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        pattern = !pattern;
        patternGeometry();
        
    }

    private void jPanel1MouseClicked(java.awt.event.MouseEvent evt) {
      // Vertices can be added only in geometry view.
      if (pattern) return;
      // The array length caps the count at 32 vertices; further clicks are ignored but still
      // repaint.
      if (nScatter < sx.length) {
        Point p = evt.getPoint();
        // Stored as pixel offsets from the panel centre with y pointing up, e.g. a click at (300,
        // 200) with centre (262, 288) gives (38, 88).
        sx[nScatter] = p.x - xCenter;
        sy[nScatter] = yCenter - p.y;
        // Draws only the new segment onto the cached geometry image, and setLine adds that
        // segment's element count to size.
        if (nScatter > 0) setLine(gGeometry, nScatter - 1);
        nScatter++;
        // The solved currents belong to the old scatterer.
        current = null;
      }
      repaint();
      
    }

    /**
     * Returns to geometry view with no vertices; init reuses the existing images and repaints the
     * axes.
     */
    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        pattern = false;
        init();
        patternGeometry();
        
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Zero size makes patternGeometry rebuild the elements and solve at the slider's density.
        size = 0;
        pattern = true;
        patternGeometry();
    }

    private void jSlider1StateChanged(javax.swing.event.ChangeEvent evt) {
        setSlider();
    }

    private void jSlider1MouseReleased(java.awt.event.MouseEvent evt) {
        setSlider();
        size = 0;
        patternGeometry();
    }

  private void setSlider() {
    int val = jSlider1.getValue();
    // Values below 1 are pushed back to 1, since del = 1/val cannot be computed at 0.
    if (val < 1) {
      val = 1;
      jSlider1.setValue(val);
    }
    del = 1.0 / val;
    // The solved currents belong to the old density.
    current = null;
    // In geometry view the element dots are redrawn at the new spacing, which also recomputes
    // size.
    if (!pattern) {
      drawScatters(iGeometry.getGraphics());
      repaint();
    }
  }

    /**
     * Renders the view selected by pattern and sets the button label to name the other view.
     */
    private void patternGeometry() {
      if (pattern) {
        jButton3.setText("geometry");
        // The cached pattern is reused unless size was zeroed or current is null: cleared by a new
        // vertex or density, or left so by a failed solve.
        if (size == 0 || current == null) {
          mkElements();
          Current();
          drawPattern(iPattern.getGraphics());
        }
        // Draws straight onto the panel so the pattern shows at once; the repaint below repeats
        // this through paint.
        Graphics gPanel = jPanel1.getGraphics();
        gPanel.drawImage(iPattern, 0, 0, null);
        gPanel.dispose();
      }
      else {
        jButton3.setText("pattern");
        drawScatters(iGeometry.getGraphics());
      }
      repaint();
    }
    
  /**
   * Resets the scatterer and the solution; the centre and both off-screen images are created only
   * on the first call, from the panel size at that moment, so they keep that size afterwards.
   */
  private void init() {
    nScatter = 0;
    current = null;
    size = 0;
    if (iGeometry == null){
      xCenter = jPanel1.getWidth() / 2;
      yCenter = jPanel1.getHeight() / 2;
      // Integer halving makes the image width even, e.g. a 525-pixel panel gives xCenter 262 and a
      // 524-pixel image.
      iGeometry = createImage(2 * xCenter, 2 * yCenter);
      gGeometry = iGeometry.getGraphics();
    }
    if (iPattern == null) {
      iPattern = createImage(jPanel1.getWidth(), jPanel1.getHeight());
    }
    drawGeometryAxis(gGeometry);
  }

  /**
   * Paints the geometry background: a light grid every quarter wavelength (scale/4 = 32 pixels),
   * black axes through the source, ticks and signed labels every wavelength, and a small square at
   * the origin.
   */
  private void drawGeometryAxis(Graphics g) {
    g.setColor(Color.white);
    g.fillRect(0, 0, 2 * xCenter, 2 * yCenter);
    g.setColor(new Color(200, 200, 200));
    for (int k = scale/4; k < xCenter; k += scale/4) {
      g.drawLine(xCenter - k, 0, xCenter - k, 2 * yCenter);
      g.drawLine(xCenter + k, 0, xCenter + k, 2 * yCenter);
    }
    for (int k = scale/4; k < yCenter; k += scale/4) {
      g.drawLine(0, yCenter + k, 2 * xCenter, yCenter + k);
      g.drawLine(0, yCenter - k, 2 * xCenter, yCenter - k);
    }
    g.setColor(Color.black);
    g.drawLine(0, yCenter, 2 * xCenter, yCenter);
    g.drawLine(xCenter, 0, xCenter, 2 * yCenter);
    for (int k = scale; k < xCenter; k += scale) {
      g.drawLine(xCenter + k, yCenter - 2, xCenter + k, yCenter + 2);
      g.drawLine(xCenter - k, yCenter - 2, xCenter - k, yCenter + 2);
    }
    for (int k = scale; k < yCenter; k += scale) {
      g.drawLine(xCenter - 2, yCenter + k, xCenter + 2, yCenter + k);
      g.drawLine(xCenter - 2, yCenter - k, xCenter + 2, yCenter - k);
    }
    g.drawRect(xCenter - 2, yCenter - 2, 4, 4);
    g.setFont(new Font("Serif", Font.PLAIN, 12));
    g.drawString("source", xCenter - 16, yCenter + 12);
    g.drawString("[WaveLength]", 2 * xCenter - 82, yCenter + 14);
    int n = 0;
    for (int k = scale; k < xCenter; k += scale) {
      n += 1;
      g.drawString(Integer.toString(n), xCenter +  k - 3, yCenter - 3);
      g.drawString("-" + n, xCenter - k - 5, yCenter - 3);
    }
    n = 0;
    for (int k = scale; k < yCenter; k += scale) {
      n += 1;
      g.drawString(Integer.toString(n), xCenter + 4, yCenter - k + 4);
      g.drawString("-" + n, xCenter + 4, yCenter + k + 4);
    }
  }

  /**
   * Redraws the whole geometry from scratch; size is zeroed here and rebuilt by setLine, so
   * afterwards it equals the total element count at the current del. With fewer than two vertices
   * no segment is drawn and size stays 0.
   */
  private void drawScatters(Graphics g) {
    drawGeometryAxis(g);
    g.setColor(Color.blue);
    int x = xCenter + sx[0];
    int y = yCenter - sy[0];
    size = 0;
    for (int k = 1; k < nScatter; k++) {
      int x0 = x;
      int y0 = y;
      x = xCenter + sx[k];
      y = yCenter - sy[k];
      g.drawLine(x0, y0, x, y);
      setLine(g, k-1);
    }
  }

  /**
   * Draws segment n (from vertex n to vertex n+1), adds its element count to size and marks each
   * element midpoint with a red dot.
   */
  private void setLine(Graphics g, int n) {
    g.setColor(Color.blue);
    g.drawLine(xCenter + sx[n], yCenter - sy[n], 
        xCenter + sx[n+1], yCenter - sy[n+1]);
    double dx = sx[n+1] - sx[n];
    double dy = sy[n+1] - sy[n];
    double len = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
    // m is len/(del*scale) rounded up while that quotient is below 100. For a 100-pixel segment at
    // del 1/8, 100/16 = 6.25, 93.75 truncates to 93, so m = 7. mkElements uses the same formula,
    // and the two must agree.
    int m = 100 - (int)(100.0 - len/(del*scale));
    size += m;
    g.setColor(Color.red);
    for (int k = 0; k < m; k++) {
      // Element k's midpoint lies at fraction (2k+1)/(2m) along the segment; the -1 centres the
      // 3-pixel square on it.
      int x = (int)(xCenter + sx[n] + (2 * k + 1) * dx/(2 * m)) - 1;
      int y = (int)(yCenter - (sy[n] + (2 * k + 1) * dy/(2 * m))) - 1;
      g.fillRect(x, y, 3, 3);
    }
  }

  /**
   * Draws polar gridlines, then, when a solution exists, traces the far-field magnitude against
   * direction.
   */
  private void drawPattern(Graphics g) {
    g.setColor(Color.white);
    g.fillRect(0, 0, 2 * xCenter, 2 * yCenter);
    // This local scale, in pixels per unit of field, hides the wavelength field: min(xCenter,
    // yCenter)/2.5, e.g. centres 262 and 288 give 104.
    int scale = (int)((xCenter > yCenter? yCenter : xCenter)/2.5);
    g.setColor(new Color(200, 200, 200));
    for (int k = -180; k < 180; k += 30) {
      g.drawLine(xCenter, yCenter, 
        (int)(xCenter + 2 * scale *  Math.cos(k * Math.PI/180)), 
        (int)(yCenter - 2 * scale *  Math.sin(k * Math.PI/180)));
    }
    // The grey circles mark magnitudes 0.5, 1, 1.5 and 2; the black circle drawn below is
    // magnitude 1, the field the source gives alone.
    for (int k = 1; k <= 4; k++) {
      g.drawOval(xCenter - k*scale/2, yCenter - k*scale/2, k*scale, k*scale);
    }
    g.setColor(Color.black);
    g.drawLine(xCenter, 0, xCenter, 2 * yCenter);
    g.drawLine(0, yCenter, 2 * xCenter, yCenter);
    g.drawOval(xCenter - scale, yCenter - scale, 2*scale, 2*scale);
    if (current != null) {
      Complex sum = new Complex();
      int dx0 = 0;
      int dy0 = 0;
      g.setColor(Color.red);
      // Samples 361 directions one degree apart. At each, the field starts at 1 for the source and
      // adds every element's current times exp(i(ex cos phi + ey sin phi)), the element's phase
      // seen from that direction.
      for (int i = -180; i <= 180; i++) {
        double phi = i * Math.PI/180.0;
        double cosp = Math.cos(phi);
        double sinp = Math.sin(phi);
        sum.set(1.0, 0.0);
        for (int k = 0; k < size; k++) {
            double r = ex[k] * cosp + ey[k] * sinp;
            Complex t = new Complex(Math.cos(r), Math.sin(r));
            Complex c = new Complex(current[k]);
            c.mul(t);
            sum.add(c);
        }
        double e = Complex.abs(sum);
        int dx = xCenter + (int)(e * cosp * scale);
        int dy = yCenter - (int)(e * sinp * scale);
        // The first sample only sets the start of the curve, with (0, 0) serving as the
        // no-previous-point marker.
        if (dx0 != 0 || dy0 != 0) {
          g.drawLine(dx0, dy0, dx, dy);
        }
        dx0 = dx;
        dy0 = dy;
      }
    }
  }
  
  /**
   * Fills ex and ey with element midpoints and ed with element lengths, scaled by 2*pi/scale into
   * radians of phase. The arrays are reallocated only when they must grow, so they can be longer
   * than size.
   */
  private void mkElements() {
    // A zero size is stale, so the scatterers are drawn again to recount it; the drawing left in
    // iPattern is painted over later by drawPattern.
    if (size == 0) drawScatters(iPattern.getGraphics());
    if (ex == null || size > ex.length) {
      ex = new double[size];
      ey = new double[size];
      ed = new double[size];
    }
    int n = -1;
    for (int k = 0; k < nScatter - 1; k++) {
      double dx = sx[k+1] - sx[k];
      double dy = sy[k+1] - sy[k];
      double len = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
      int m = 100 - (int)(100.0 - len/(del*scale));
      for (int j = 0; j < m; j++) {
        n++;
        // E.g. a midpoint at x = 64 pixels is half a wavelength, giving ex = pi.
        ex[n] = 2 * Math.PI * (sx[k] + (2 * j + 1) * dx/(2 * m)) / scale;
        ey[n] = 2 * Math.PI * (sy[k] + (2 * j + 1) * dy/(2 * m)) / scale;
        ed[n] = 2 * Math.PI * len / (m * scale);
      }
    }
    // n is the last index written, so n + 1 elements were produced; a mismatch with setLine's
    // count shows both numbers and ends the program.
    if (n + 1 != size) {
      JOptionPane.showMessageDialog(null,  "matrixsize: " + size + " "+ n);
      System.exit(0);                
    }
  }
  
  /**
   * Builds the augmented system for the element currents. Entry (n, k) couples two elements
   * through J0(t) - iY0(t) of their phase distance t. The diagonal uses a closed form in the
   * element length ed[n], since the self distance is zero. The last column holds the negated same
   * function at the element's distance from the source at the origin.
   */
  private void Current() {
    Complex matrix[][] = new Complex[size][size+1];
    for (int n = 0; n < size; n++) {
      // The matrix is symmetric, so the lower triangle copies entries from earlier rows; separate
      // objects are needed because gauss changes entries in place.
      for (int k = 0; k < n; k++) {
        matrix[n][k] = new Complex(matrix[k][n]);
      }
      matrix[n][n] = new Complex(1.0, (-2.0/Math.PI)*(Math.log(.25*ed[n]) - 1 + .5772156649));
      for (int k = n + 1; k < size; k++) {
        double t =  Math.sqrt(Math.pow(ex[n] - ex[k], 2) + Math.pow(ey[n] - ey[k], 2));
        matrix[n][k] = new Complex(functions.besselJ0(t), -functions.besselY0(t));
      }
      double t = Math.sqrt(Math.pow(ex[n], 2) + Math.pow(ey[n], 2));
      matrix[n][size] = new Complex(-functions.besselJ0(t), functions.besselY0(t));
    }
    // Only a zero result stores a new solution; otherwise current keeps its old value, and when
    // that is null drawPattern draws just the grid.
    int error = Complex.gauss(matrix, size);
    if (error == 0) {
      pattern = true;
      current = new Complex[size];
      for (int k = 0; k < size; k++) {
        current[k] = new Complex(matrix[k][size]);
      }
    }
  }
  
  /**
   * After Swing paints the frame, copies the selected off-screen image onto the drawing panel.
   */
  @Override
  public void paint(Graphics g) {
    super.paint(g);
    Graphics gPanel = jPanel1.getGraphics();
    if (pattern) {
      gPanel.drawImage(iPattern, 0, 0, null);
    }
    else {
      gPanel.drawImage(iGeometry, 0, 0, null);
    }
    gPanel.dispose();
  }
        

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        /* Set the Nimbus look and feel */
        try {
            // Uses Nimbus when installed; any failure is only logged, and the default look and
            // feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            java.util.logging.Logger.getLogger(BemFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(BemFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(BemFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(BemFrame.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        /* Create and display the form */
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new BemFrame().setVisible(true);
            }
        });
    }

/**
 * True selects the pattern view and blocks vertex clicks.
 */
Boolean pattern = false;
/**
 * Vertex x offsets in pixels from the panel centre; only the first nScatter entries are used.
 */
int[] sx = new int[32];
/**
 * Vertex y offsets in pixels, positive upward.
 */
int[] sy = new int[32];
int nScatter = 0;
int xCenter;
int yCenter;
/**
 * Pixels per wavelength, also the tick spacing of the geometry axes.
 */
int scale = 128;
Image iGeometry;
Image iPattern;
Graphics gGeometry;
/**
 * Element length in wavelengths, 1 divided by the slider value.
 */
double del = 1.0/8;
/**
 * Element midpoints in radians of phase, filled by mkElements.
 */
double[] ex;
double[] ey;
/**
 * Element lengths in radians of phase.
 */
double[] ed;
/**
 * Total element count; zero tells patternGeometry to rebuild and solve.
 */
int size;
/**
 * Solved current per element, or null when not yet solved or stale.
 */
Complex[] current;
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JSlider jSlider1;
}
