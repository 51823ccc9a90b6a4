package injection;

import com.selvilor.mymoney.BaseApplication;

/**
 * The application component is cast to this type to inject BaseApplication.
 */
public interface BaseApplication_GeneratedInjector {
  void injectBaseApplication(BaseApplication baseApplication);
}
