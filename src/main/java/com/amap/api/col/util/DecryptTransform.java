/*
 * A DataTransform step that decrypts its input bytes with CodecUtils.decrypt. The one-argument
 * constructor passes another transform to the base class.
 */
package com.amap.api.col.util;

public final class DecryptTransform extends DataTransform {
    public DecryptTransform(DataTransform dataTransform) {
        super(dataTransform);
    }

    public DecryptTransform() {
    }

    @Override // com.amap.api.col.util.DataTransform
    public final byte[] transform(byte[] data) {
        return CodecUtils.decrypt(data);
    }
}
