/*
 * Declares a block as a one-byte address paired with ByteArray data.
 */
package felica.block;

import data.bytes.ByteArray;

public abstract class Block {

  public abstract byte getAddress();

  public abstract ByteArray getData();
}
