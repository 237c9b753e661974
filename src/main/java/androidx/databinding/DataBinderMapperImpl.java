package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it merges the app's mapper and, through the
 * app mapper's collectDependencies, the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.calrizo.randomchat.android.DataBinderMapperImpl());
  }
}
