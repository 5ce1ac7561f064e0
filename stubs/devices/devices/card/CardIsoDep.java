/*
 * Stand-in for an IsoDep connection to a contactless card (stubs/devices): Robolectric's IsoDep
 * handing every command to the ContactlessCard of its tag.
 */
package devices.card;

import android.nfc.tech.IsoDep;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowIsoDep;

import java.io.IOException;

@Implements(IsoDep.class)
public class CardIsoDep extends ShadowIsoDep {
  @RealObject
  private IsoDep isoDep;

  @Implementation
  @Override
  protected byte[] transceive(byte[] command) throws IOException {
    return ContactlessCard.of(isoDep.getTag()).transceive(command);
  }
}
