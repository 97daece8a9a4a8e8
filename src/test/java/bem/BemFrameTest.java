package bem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.BevelBorder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the window that main opens: clicks on the drawing panel and presses its buttons on the
 * event thread, so an exception in a handler fails the test.
 */
public class BemFrameTest {

  BemFrame frame;
  JPanel panel;
  JSlider slider;
  JButton clear;
  JButton calc;
  JButton toggle;

  @Before
  public void start() throws Exception {
    BemFrame.main(new String[0]);
    SwingUtilities.invokeAndWait(() -> {
      for (Frame f : Frame.getFrames()) {
        if (f instanceof BemFrame && f.isDisplayable()) frame = (BemFrame) f;
      }
      find(frame.getContentPane());
    });
  }

  @After
  public void stop() throws Exception {
    SwingUtilities.invokeAndWait(() -> frame.dispose());
  }

  private void find(Container c) {
    for (Component k : c.getComponents()) {
      if (k instanceof JButton) {
        JButton b = (JButton) k;
        if (b.getText().equals("clear")) clear = b;
        if (b.getText().equals("calc")) calc = b;
        if (b.getText().equals("pattern")) toggle = b;
      }
      if (k instanceof JSlider) slider = (JSlider) k;
      if (k instanceof JPanel && ((JPanel) k).getBorder() instanceof BevelBorder) panel = (JPanel) k;
      if (k instanceof Container) find((Container) k);
    }
  }

  /** Clicks x px right of and y px above the source. */
  private void click(int x, int y) throws Exception {
    SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(new MouseEvent(panel,
        MouseEvent.MOUSE_CLICKED, 0, 0, frame.xCenter + x, frame.yCenter - y, 1, false)));
  }

  private void press(JButton b) throws Exception {
    SwingUtilities.invokeAndWait(() -> b.doClick());
  }

  /** A strip half a wavelength right of the source, 192 px long. */
  private void strip() throws Exception {
    click(64, 96);
    click(64, -96);
  }

  /** Moves the slider and releases the mouse on it. */
  private void slide(int value) throws Exception {
    SwingUtilities.invokeAndWait(() -> {
      slider.setValue(value);
      slider.dispatchEvent(new MouseEvent(slider, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false));
    });
  }

  /** The field magnitude in a direction, summed as drawPattern sums it. */
  private double field(int degrees) {
    double phi = degrees * Math.PI / 180;
    Complex sum = new Complex(1.0);
    for (int k = 0; k < frame.size; k++) {
      double r = frame.ex[k] * Math.cos(phi) + frame.ey[k] * Math.sin(phi);
      Complex c = new Complex(frame.current[k]);
      c.mul(new Complex(Math.cos(r), Math.sin(r)));
      sum.add(c);
    }
    return Complex.abs(sum);
  }

  @Test
  public void startDrawsTheAxesAroundThePanelCentre() throws Exception {
    assertTrue(frame.isShowing());
    assertEquals(panel.getWidth() / 2, frame.xCenter);
    assertEquals(panel.getHeight() / 2, frame.yCenter);
    BufferedImage image = (BufferedImage) frame.iGeometry;
    assertEquals(Color.black.getRGB(), image.getRGB(frame.xCenter, 5));
    assertEquals(new Color(200, 200, 200).getRGB(), image.getRGB(frame.xCenter + 32, 5));
    assertEquals(Color.white.getRGB(), image.getRGB(frame.xCenter + 16, 5));
  }

  @Test
  public void clicksAddVerticesAndRoundElementsUp() throws Exception {
    click(64, 96);
    assertEquals(1, frame.nScatter);
    assertEquals(0, frame.size);
    click(64, -96);
    assertEquals(2, frame.nScatter);
    assertEquals(64, frame.sx[1]);
    assertEquals(-96, frame.sy[1]);
    assertEquals(12, frame.size);
    // 104 px at 16 px an element is 6.5, so 7
    click(-40, -96);
    assertEquals(19, frame.size);
  }

  @Test
  public void patternSolvesTheStripAndGeometryReturns() throws Exception {
    strip();
    press(toggle);
    assertEquals("geometry", toggle.getText());
    assertEquals(12, frame.current.length);
    click(0, 0);
    assertEquals(2, frame.nScatter);
    // Away from the strip the reflection cancels the source; the peak is about 60 degrees off.
    assertTrue(field(180) < 0.3);
    int peak = 0;
    for (int i = 0; i < 360; i++) {
      if (field(i) > field(peak)) peak = i;
    }
    assertEquals(60, Math.abs(peak - 180), 10);
    assertTrue(field(peak) > 1.4);
    press(toggle);
    assertEquals("pattern", toggle.getText());
    assertFalse(frame.pattern);
    // A vertex added in the geometry view makes the next pattern solve the corner.
    click(-40, -96);
    press(toggle);
    assertEquals(19, frame.current.length);
  }

  @Test
  public void patternWithNoScattererShowsTheBareSource() throws Exception {
    press(toggle);
    assertEquals(0, frame.current.length);
  }

  @Test
  public void sliderReleaseRebuildsAtTheNewDensity() throws Exception {
    strip();
    press(toggle);
    slide(16);
    assertEquals(24, frame.size);
    assertEquals(24, frame.current.length);
    // Released in the geometry view, the new density is solved at the next pattern.
    press(toggle);
    slide(8);
    press(toggle);
    assertEquals(12, frame.current.length);
    SwingUtilities.invokeAndWait(() -> slider.setValue(0));
    assertEquals(1, slider.getValue());
    assertEquals(1.0, frame.del, 0.0);
  }

  @Test
  public void calcSolvesTheChangedScattererAgain() throws Exception {
    strip();
    press(toggle);
    press(toggle);
    click(-64, -96);
    press(calc);
    assertEquals(20, frame.current.length);
    assertEquals("geometry", toggle.getText());
  }

  @Test
  public void clearFromThePatternViewResetsTheScatterer() throws Exception {
    strip();
    press(toggle);
    press(clear);
    assertEquals("pattern", toggle.getText());
    assertEquals(0, frame.nScatter);
    assertEquals(0, frame.size);
    assertNull(frame.current);
  }
}
