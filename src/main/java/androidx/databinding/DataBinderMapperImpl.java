package androidx.databinding;

/**
 * The mapper that DataBindingUtil looks up by this name. It hands every layout on to the app's
 * own mapper, com.selvilor.mymoney.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selvilor.mymoney.DataBinderMapperImpl());
  }
}
