package androidx.databinding;

/**
 * The root mapper. DataBindingUtil creates it by this exact name; the app's mapper adds the
 * mappers its collectDependencies names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tallavo.earn_app.reward.recharge.video.DataBinderMapperImpl());
  }
}
