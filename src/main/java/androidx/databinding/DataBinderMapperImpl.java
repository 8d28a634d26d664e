package androidx.databinding;

/**
 * The app's merged binder mapper, in the form the data-binding compiler generates: the wallet
 * layouts' mapper and, through it, the base-adapters library's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quavivia.driver.WalletBinderMapper());
  }
}
