package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil loads by this name. Each module's mapper is named by its package and
 * is loaded when a lookup first needs it; the app's mapper also lists the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.fenrevan.liteav.sports");
    addMapper("com.example.framework");
    addMapper("com.example.arouter");
    addMapper("com.example.home");
    addMapper("com.example.personalcenter");
  }
}
