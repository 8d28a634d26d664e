package androidx.databinding;

/**
 * The app's merged binder mapper, in the form the data-binding compiler generates: the wallet
 * layouts' mapper and, through it, the base-adapters library's. The wallet mapper is named rather
 * than constructed while its bindings are still on the exclude list; once WalletBinderMapper
 * compiles, this becomes addMapper(new com.quavivia.driver.WalletBinderMapper()).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.quavivia.driver.WalletBinderMapper");
  }
}
