/*
 * Holds one block's address and data, with equality and hashing over both.
 */
package felica.block;

import data.bytes.ByteArray;

public final class FelicaBlock extends Block {

  public final byte address;

  public final ByteArray data;

  public FelicaBlock(byte address, ByteArray data) {
    this.address = address;
    this.data = data;
  }

  public byte getAddress() {
    return address;
  }

  public ByteArray getData() {
    return data;
  }

  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Accepts any Block, comparing through its getters, with the data compared by content.
    if (obj instanceof Block) {
      Block block = (Block) obj;
      return this.address == block.getAddress() && this.data.equals(block.getData());
    }
    return false;
  }

  public int hashCode() {
    // Equal FelicaBlocks hash alike, since ByteArray hashes its contents.
    return ((this.address ^ 1000003) * 1000003) ^ this.data.hashCode();
  }

  public String toString() {
    return "FelicaBlock{address=" + this.address + ", data=" + this.data + "}";
  }
}
