package app.codec;

import com.bumptech.glide.load.engine.Resource;

public interface ResourceEncoder<T> extends ResourceCoder<Resource<T>> {
    com.bumptech.glide.load.c_2 getEncodeStrategy(Options options);
}
