/*
 * Stand-in for an NfcF connection to a contactless card (stubs/devices): Robolectric's NfcF
 * (connect and close as for every tag technology) handing every frame to the ContactlessCard of
 * its tag.
 */
package devices.card;

import android.nfc.tech.NfcF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBasicTagTechnology;

import java.io.IOException;

@Implements(NfcF.class)
public class CardNfcF extends ShadowBasicTagTechnology {
  @RealObject
  private NfcF nfcF;

  @Implementation
  protected byte[] transceive(byte[] frame) throws IOException {
    return ContactlessCard.of(nfcF.getTag()).transceive(frame);
  }
}
