/*
 * Robolectric tests that drive the app's web-view screens and the routing around them. Most tests
 * open a screen through `open`, which lets the real caller start it from a host activity and
 * builds the screen from the recorded intent. Each test then works on the shadow web view: it
 * reads the last loaded URL, looks up the registered JavaScript bridges, and feeds hand-made link
 * requests and file-chooser calls to the screen's clients. Some tests start a local backend with a
 * signed-in user. Many share singletons (`UserManager`, `CookieManager`, the default `EventBus`),
 * so every test runs between `resetApp` and the teardown.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.AppTestSupport.idle;
import static testsupport.AppTestSupport.nextStarted;
import static testsupport.AppTestSupport.toast;
import static testsupport.AppTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;

import com.evnonor.framework.util.SharedPreUtil;
import com.evnonor.internet_hospital_doctor.QYMainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.WelcomeActivity;
import com.evnonor.internet_hospital_doctor.authvalid.view.CertifyWebViewActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.DoctorServerActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMainActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.eventbus.CommonEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.H5BaseConfig;
import com.evnonor.internet_hospital_doctor.common.event.ExitContentDetail;
import com.evnonor.internet_hospital_doctor.common.manager.FileNameGenerator;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMediaContentListBean;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResLoginBean;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogWXImageShare;
import com.evnonor.internet_hospital_doctor.doctor.view.AddressBookActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.MyCollectionActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.PublishStatementActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QRCodeActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.QYLoginActivity;
import com.evnonor.internet_hospital_doctor.onlineconsult.view.GHBAdviceActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.DraftListActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.HealthKnowledgeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;
import testsupport.AppTestSupport;

/** The X5 web screens (common, article, article edit, content detail, prescription advice): the H5 page each caller builds and their bridge links; page/push routing, IM notification taps (BridgingActivity) and the chat's authority confirms (TransparentActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class X5WebScreensTest {

    /**
     * Set only by tests that need the local backend; it stays null in the others, so teardown
     * checks it before shutting it down.
     */
    private BackendServer server;

    /**
     * Runs before every test, because tests below set the token, user info and user type on the
     * shared `UserManager` and expect to start from what `resetApp` sets up.
     */
    @Before
    public void setUp() {
        AppTestSupport.resetApp();
    }

    @After
    public void tearDown() throws Exception {
        // The backend goes first, and only when a test started one; after that the shared app
        // state is cleared and the user is signed out.
        if (server != null) server.shutdown();
        AppTestSupport.leaveNothingBehind();
        AppTestSupport.signOut();
    }

    /** Starts the screen the way its caller does (the caller's intent, taken from a host screen) and returns it. */
    private static <T extends Activity> T open(Class<T> type, java.util.function.Consumer<Activity> caller) {
        // The host goes through its full lifecycle so the caller's static start method gets a real
        // activity to start from.
        Activity from = Robolectric.buildActivity(AppTestSupport.Host.class).setup().get();
        caller.accept(from);
        // The target screen is built from the very intent the caller fired, so its extras are
        // exactly what the caller put, not what a test guessed.
        Intent intent = nextStarted(from);
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Drains the main looper so work posted during creation, such as page loads and dialogs,
        // has run before any assertion.
        idle();
        return screen;
    }

    /**
     * The screen's `webView` is a wrapper; under Robolectric its view is a plain
     * `android.webkit.WebView`, whose shadow records loads, clients and bridges.
     */
    private static android.webkit.WebView page(X5WebViewActivity screen) {
        return (android.webkit.WebView) screen.webView.getView();
    }

    /**
     * Returns the last string passed to `loadUrl`, including `javascript:` calls, so it always
     * shows the most recent load of any kind.
     */
    private static String loaded(X5WebViewActivity screen) {
        return shadowOf(page(screen)).getLastLoadedUrl();
    }

    /** The screen's loadUrl opened url, stamped against caching with "r=" and the time. */
    private static void assertLoaded(String url, X5WebViewActivity screen) {
        assertTrue(loaded(screen), loaded(screen).matches(java.util.regex.Pattern.quote(url + (url.contains("?") ? "&r=" : "?r=")) + "\\d+"));
    }

    /** The page follows a link: the web view asks the screen's client, as X5 does on API 24+. */
    private static boolean follow(X5WebViewActivity screen, String url) {
        // Calls the `WebResourceRequest` overload with a GET from the main frame with a gesture. A
        // true return means the screen's client took the link itself instead of letting the web
        // view load it.
        boolean taken = shadowOf(page(screen)).getWebViewClient().shouldOverrideUrlLoading(page(screen), new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
        // Idles after the call so activity starts, dialogs and loads posted by the client are
        // visible to the caller.
        idle();
        return taken;
    }

    private static String next(Activity screen) {
        // `getNextStartedActivity` consumes the intent it returns, so repeated calls walk the
        // started activities in order; null means nothing was started.
        Intent next = shadowOf(screen).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void commonWebScreenLoadsTheTypedH5PageWithTheToken() {
        // The token is set before the screen opens, because the assertions below expect it written
        // into a cookie for the page's host.
        UserManager.get().setToken("tok-7");
        CommonWebViewActivity screen = open(CommonWebViewActivity.class, from -> CommonWebViewActivity.start(from, CommonWebViewActivity.TYPE_PRIVACY));
        assertLoaded(H5BaseConfig.PRIVACY_PAGE, screen);
        assertEquals(screen.getString(R.string.app_policy), screen.tvTitle.getText().toString());
        assertNotNull(shadowOf(page(screen)).getJavascriptInterface("jsBridge"));
        // Reads the cookie for the https form of the page's host and checks that both the token
        // pair and the platform pair are in it.
        String cookie = CookieManager.getInstance().getCookie("https://" + Uri.parse(H5BaseConfig.PRIVACY_PAGE).getHost());
        assertTrue(cookie, cookie.contains("token=tok-7") && cookie.contains("platform=android"));
    }

    @Test
    public void commonWebScreenPageRules() {
        // The personal-information list goes without the token.
        CookieManager.getInstance().removeAllCookies(null);
        // Cookies are cleared first, so the null check below shows that this screen wrote none
        // even though a token is set.
        UserManager.get().setToken("tok-8");
        CommonWebViewActivity people = open(CommonWebViewActivity.class, from -> CommonWebViewActivity.start(from, CommonWebViewActivity.TYPE_PEOPLE));
        assertLoaded(H5BaseConfig.PEOPLE, people);
        assertEquals("个人信息收集清单", people.tvTitle.getText().toString());
        assertNull(CookieManager.getInstance().getCookie("https://" + Uri.parse(H5BaseConfig.PEOPLE).getHost()));

        // A notice opens its own page under the caller's title; a full-screen page hides the bar.
        String notice = "http://127.0.0.1:9/html5/notice/3";
        // Built directly rather than through a start helper, so the url, show_title and title
        // extras are the only inputs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra("url", notice).putExtra("show_title", true).putExtra("title", "公告详情");
        CommonWebViewActivity shown = Robolectric.buildActivity(CommonWebViewActivity.class, intent).setup().get();
        assertLoaded(notice, shown);
        assertEquals("公告详情", shown.tvTitle.getText().toString());
        // The page URL carries isfullscreen=true; with that, the toolbar is expected to be GONE.
        CommonWebViewActivity full = open(CommonWebViewActivity.class, from -> CommonWebViewActivity.start(from, "http://127.0.0.1:9/html5/a?isfullscreen=true", true));
        assertEquals(View.GONE, full.toolBar.getVisibility());
    }

    @Test
    public void commonWebScreenBridgeLinksActInTheApp() {
        // TYPE_ACTIVITY selects the MY_ACTIVITY page.
        CommonWebViewActivity screen = open(CommonWebViewActivity.class, from -> CommonWebViewActivity.start(from, CommonWebViewActivity.TYPE_ACTIVITY));
        assertLoaded(H5BaseConfig.MY_ACTIVITY, screen);

        // Links with the app's own schemes (info, register, share, download) are all expected to
        // be taken by the client and handled in the app.
        assertTrue(follow(screen, "info://myRQ"));
        Intent qr = shadowOf(screen).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The QR screen is asked to show its dialog through the show_dialog extra.
        assertTrue(qr.getBooleanExtra("show_dialog", false));

        // A page names the screen by action number: 4 is the medal page.
        assertTrue(follow(screen, "info://activity?pageAndroid=4"));
        Intent medal = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), medal.getComponent().getClassName());
        // The medal page is the common web screen again, chosen by the int extra "type".
        assertEquals(CommonWebViewActivity.TYPE_MEDAL, medal.getIntExtra("type", 0));

        assertTrue(follow(screen, "register://verify"));
        assertEquals(AuthenticationActivity.class.getName(), next(screen));

        // The address book answers the page through its OpenedAddress callback.
        assertTrue(follow(screen, "info://myAddress"));
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressBookActivity.class.getName(), pick.getComponent().getClassName());
        // The address book is opened with active_type 2.
        assertEquals(2, pick.getIntExtra("active_type", 0));
        // Simulates the address book returning result code 100 with result_address 5. The screen
        // answers by calling the page's function with the value quoted, and that call is what
        // `loaded` now shows.
        shadowOf(screen).receiveResult(pick, 100, new Intent().putExtra("result_address", 5));
        assertEquals("javascript:window.OpenedAddress('5')", loaded(screen));

        // The invitation image: the QR code of the id over the invitation background (a failure would load the link instead).
        assertTrue(follow(screen, "share://shareImage?id=wx-invite-1001"));
        // The image share is shown as a DialogWXImageShare under the tag DialogShare.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("DialogShare") instanceof DialogWXImageShare);
        // The last load is still the address callback, which shows the share path did not fall
        // back to loading the link.
        assertEquals("javascript:window.OpenedAddress('5')", loaded(screen));
        // Removed with `commitNow` so the next check finds a dialog added by the competition link,
        // not this one left over.
        screen.getSupportFragmentManager().beginTransaction().remove(screen.getSupportFragmentManager().findFragmentByTag("DialogShare")).commitNow();

        // The title, doctor and hospital parameters are percent-encoded UTF-8, as a page sends
        // them.
        assertTrue(follow(screen, "share://competition?url=http://127.0.0.1:9/v/1&title_text=%E6%A0%87&video_cover_url=http://127.0.0.1:9/c.png&doctor_name=%E5%BC%A0&hospital=%E5%8C%BB"));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("DialogShare"));

        // Any other link opens in the page itself.
        assertTrue(follow(screen, "http://127.0.0.1:9/html5/next"));
        // An ordinary http link is loaded exactly as given, with no "r=" stamp, unlike the
        // screen's first load.
        assertEquals("http://127.0.0.1:9/html5/next", loaded(screen));

        assertTrue(follow(screen, "info://closepage"));
        // The closepage link finishes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void commonWebScreenDownloadsTheFileItsPageNames() {
        CommonWebViewActivity page = open(CommonWebViewActivity.class, from -> CommonWebViewActivity.start(from, "附件", "http://127.0.0.1:9/html5/files"));
        // The page has loaded (its loading dialog is gone) when the user taps its download link.
        shadowOf(page(page)).getWebViewClient().onPageFinished(page(page), "http://127.0.0.1:9/html5/files");
        // Idles so anything the finished page posts has run before the download link is followed.
        idle();
        String file = "http://127.0.0.1:9/files/guide.pdf";
        // The file URL is encoded with `Uri.encode`, so its own ":" and "/" stay inside the single
        // url parameter.
        assertTrue(follow(page, "download://file?url=" + Uri.encode(file)));
        android.app.DownloadManager downloads = (android.app.DownloadManager) page.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        // Exactly one request reaches the system DownloadManager.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(file, request.getUri().toString());
        // The download's title is the name FileNameGenerator derives from the same URL.
        assertEquals(FileNameGenerator.generateFileNameFromUrl(file), String.valueOf(request.getTitle()));
    }

    @Test
    public void commonWebScreenHandsThePickedFileToThePage() {
        // A page opened without a title (a banner or chat link) takes its file input from the gallery.
        CommonWebViewActivity page = open(CommonWebViewActivity.class, from -> CommonWebViewActivity.start(from, "http://127.0.0.1:9/html5/upload", false));
        // A one-slot array, because the callback lambda cannot assign a local variable.
        Uri[][] given = new Uri[1][];
        // The chooser is asked for one image in open mode, with no capture; a true return means
        // the screen took the callback.
        boolean shown = shadowOf(page(page)).getWebChromeClient().onShowFileChooser(page(page), uris -> given[0] = uris,
                new android.webkit.WebChromeClient.FileChooserParams() {
                    @Override public int getMode() { return MODE_OPEN; }
                    @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
                    @Override public boolean isCaptureEnabled() { return false; }
                    @Override public CharSequence getTitle() { return null; }
                    @Override public String getFilenameHint() { return null; }
                    @Override public Intent createIntent() { return null; }
                });
        assertTrue(shown);
        Intent gallery = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // Simulates the gallery returning RESULT_OK with a content URI. The screen is expected to
        // hand that URI to the page's callback as its first and only element.
        shadowOf(page).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/DCIM/report.jpg")));
        assertEquals("file:///sdcard/DCIM/report.jpg", given[0][0].toString());
    }

    @Test
    public void commonWebScreenReportAndDownloadRules() {
        // An appeal page reports its status under the id of the page it was opened with, then closes.
        CommonWebViewActivity appeal = open(CommonWebViewActivity.class, from -> CommonWebViewActivity.start(from, "申诉", "http://127.0.0.1:9/html5/appeal?id=42"));
        // The status 2 is stored in SharedPreUtil under the key "42", the id parameter of the URL
        // the screen was opened with, and not under a value from the link itself.
        assertTrue(follow(appeal, "info://report?status=2"));
        assertEquals(2, SharedPreUtil.getInt(appeal, "42", 0));
        assertTrue(appeal.isFinishing());

        CommonWebViewActivity page = open(CommonWebViewActivity.class, from -> CommonWebViewActivity.start(from, "附件", "http://127.0.0.1:9/html5/files"));
        // A download link without a url parameter is refused: the client returns false and shows
        // the "下载链接异常" toast.
        assertFalse(follow(page, "download://file?name=a.pdf"));
        assertEquals("下载链接异常", toast());
    }

    @Test
    public void expiredTokenCallOfThePageSignsOut() throws Exception {
        // Starts the local backend with a signed-in user, so there is a token to lose.
        server = AppTestSupport.startBackendLoggedIn();
        CommonWebViewActivity screen = open(CommonWebViewActivity.class, from -> CommonWebViewActivity.start(from, CommonWebViewActivity.TYPE_STATEMENT));
        Object bridge = shadowOf(page(screen)).getJavascriptInterface("jsBridge");
        // The bridge's class is not visible to the test, so its method is found and called through
        // reflection, on the test thread.
        bridge.getClass().getMethod("onTokenExpired").invoke(bridge);
        idle();
        // Either a null or an empty token counts as signed out.
        assertTrue(UserManager.get().getToken() == null || UserManager.get().getToken().isEmpty());
        // The login screen is started from the application context, so the intent is read from the
        // application's shadow, not from the screen's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QYLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void consultingPageRetitlesTheScreenFromItsBridgeThread() throws Exception {
        // The launcher's method reference fits `Consumer<Activity>`, so it is passed straight to
        // `open`.
        ConsultingPlatformActivity screen = open(ConsultingPlatformActivity.class, ConsultingPlatformActivity::launcher);
        Object bridge = shadowOf(page(screen)).getJavascriptInterface("jsBridge");
        // Carries a failure from the bridge thread back to the test thread.
        Throwable[] failed = new Throwable[1];
        // the web view calls its bridge on a thread of its own, not the main one
        Thread js = new Thread(() -> {
            try {
                bridge.getClass().getMethod("pageTitleChange", String.class).invoke(bridge, "我的咨询");
            } catch (ReflectiveOperationException e) {
                // An exception the bridge method throws arrives wrapped in an
                // InvocationTargetException; its cause is kept for the main-thread assertion.
                failed[0] = e.getCause();
            }
        });
        // The join makes sure the bridge call has returned before the failure slot is checked.
        js.start();
        js.join();
        assertNull(failed[0]);
        // The title changes only after the main looper runs, so the assertion must come after
        // idling.
        idle();
        assertEquals("我的咨询", screen.tvTitle.getText().toString());
    }

    /**
     * Builds the article entity with the uid c1611. Tests pass (true, 1) for an article open to
     * re-editing and (false, 0) for a published one.
     */
    private static ResMediaContentListBean.DataBean article(boolean reedit, int genre) {
        ResMediaContentListBean.DataBean a = new ResMediaContentListBean.DataBean();
        a.setUid("c1611");
        a.setTitle("高血压患者的日常饮食");
        a.setAbstractX("少盐少油");
        a.setReedit(reedit);
        a.setGenre(genre);
        return a;
    }

    /** As HealthKnowledgeFragment and the other article lists open an article. */
    private static ArticleWebViewActivity openArticle(ResMediaContentListBean.DataBean a, String url) {
        // Puts the same three extras the article lists put; the title is null when there is no
        // article.
        return open(ArticleWebViewActivity.class, from -> from.startActivity(new Intent(from, ArticleWebViewActivity.class)
                .putExtra("url", url).putExtra("title", a == null ? null : a.getTitle()).putExtra("extra_article_entity", a)));
    }

    @Test
    public void articleScreenSharesAndCountsTheShare() throws Exception {
        server = AppTestSupport.startBackendLoggedIn();
        String url = "http://127.0.0.1:9/html5/article?id=c1611";
        ArticleWebViewActivity screen = openArticle(article(true, 1), url);
        assertLoaded(url, screen);
        assertNotNull(shadowOf(page(screen)).getJavascriptInterface("localBridge"));

        // NO_WRAP keeps the Base64 link on one line, with no newline in the query.
        String link = Base64.encodeToString("http://127.0.0.1:9/share/c1611".getBytes(), Base64.NO_WRAP);
        assertTrue(follow(screen, "share://article?miniprogramUrl=x&contentUrl=" + link));
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("DialogShare"));
        // The share count is raised through the backend, so the test polls the store until the
        // publish_contents row for c1611 shows share_count 1.
        waitFor("the share count", () -> server.store().where("publish_contents", r -> "c1611".equals(r.getString("uid"))).get(0).getIntValue("share_count") == 1);

        assertTrue(follow(screen, "info://goCollectList"));
        assertEquals(MyCollectionActivity.class.getName(), next(screen));
        assertTrue(follow(screen, "info://reedit"));
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleEditActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is opened with the article's uid as the "uid" extra.
        assertEquals("c1611", edit.getStringExtra("uid"));
    }

    @Test
    public void articleScreenRules() {
        // Opened without its article the screen refuses.
        ArticleWebViewActivity none = openArticle(null, "http://127.0.0.1:9/html5/article");
        // Without an article entity the screen shows the "参数错误！" toast and finishes.
        assertEquals("参数错误！", toast());
        assertTrue(none.isFinishing());

        // A rejected article offers re-editing; one not rejected does not.
        ArticleWebViewActivity rejected = openArticle(article(true, 1), "http://127.0.0.1:9/html5/article");
        // The right-hand header text is shown for a (true, 1) article, and tapping it opens the
        // editor.
        assertEquals(View.VISIBLE, rejected.tvHeadRightText.getVisibility());
        rejected.tvHeadRightText.performClick();
        assertEquals(ArticleEditActivity.class.getName(), next(rejected));
        ArticleWebViewActivity published = openArticle(article(false, 0), "http://127.0.0.1:9/html5/article");
        // Checks "not VISIBLE", so either GONE or INVISIBLE passes.
        assertTrue(published.tvHeadRightText.getVisibility() != View.VISIBLE);
        // Other links stay in the page.
        assertTrue(follow(published, "http://127.0.0.1:9/html5/other"));
        assertEquals("http://127.0.0.1:9/html5/other", loaded(published));
    }

    @Test
    public void articleEditScreenOpensTheEditorAndFollowsItsLinks() {
        ArticleEditActivity draft = open(ArticleEditActivity.class, from -> ArticleEditActivity.start(from, "c1611"));
        // With a uid the editor page gets an itemId query, so the time stamp follows with "&".
        assertLoaded(H5BaseConfig.ARTICLE_EDIT + "?itemId=c1611", draft);
        // The editor hides its toolbar.
        assertEquals(View.GONE, draft.toolBar.getVisibility());
        assertTrue(follow(draft, "info://qedit"));
        // The qedit link opens the draft list and closes the editor; qsubmit below opens the
        // knowledge list instead.
        assertEquals(DraftListActivity.class.getName(), next(draft));
        assertTrue(draft.isFinishing());

        ArticleEditActivity fresh = open(ArticleEditActivity.class, from -> ArticleEditActivity.start(from, null));
        // A null uid loads the bare editor page, with no itemId.
        assertLoaded(H5BaseConfig.ARTICLE_EDIT, fresh);
        assertTrue(follow(fresh, "info://qsubmit"));
        assertEquals(HealthKnowledgeActivity.class.getName(), next(fresh));
        assertTrue(fresh.isFinishing());

        ArticleEditActivity closed = open(ArticleEditActivity.class, from -> ArticleEditActivity.start(from, null));
        assertTrue(follow(closed, "info://closepage"));
        assertTrue(closed.isFinishing());
    }

    @Test
    public void articleEditorTakesItsPictureFromTheImagePicker() {
        ArticleEditActivity editor = open(ArticleEditActivity.class, from -> ArticleEditActivity.start(from, "c1611"));
        Uri[][] given = new Uri[1][];
        // The params argument is null; the editor still opens the image picker and returns true.
        assertTrue(shadowOf(page(editor)).getWebChromeClient().onShowFileChooser(page(editor), uris -> given[0] = uris, null));
        Intent picker = shadowOf(editor).getNextStartedActivity();
        assertEquals(com.lzy.imagepicker.ui.ImageGridActivity.class.getName(), picker.getComponent().getClassName());
        com.lzy.imagepicker.bean.ImageItem picked = new com.lzy.imagepicker.bean.ImageItem();
        picked.path = "/sdcard/DCIM/cover.jpg";
        // Simulates the picker returning its items result code with one ImageItem; its path is
        // expected to reach the page as a file URI.
        shadowOf(editor).receiveResult(picker, com.lzy.imagepicker.ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(com.lzy.imagepicker.ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(picked))));
        assertEquals("file:///sdcard/DCIM/cover.jpg", given[0][0].toString());
    }

    @Test
    public void contentDetailScreenLoadsTheContentPage() {
        // As a knowledge card of the chat opens it.
        ContentDetailActivity screen = open(ContentDetailActivity.class, from -> ContentDetailActivity.launcher(from, "c1611", 1));
        // CONTENT_DETAIL_PAGE is filled with the genre number first and then the uid.
        assertLoaded(String.format(H5BaseConfig.CONTENT_DETAIL_PAGE, 1, "c1611"), screen);
        String shown = loaded(screen);
        assertEquals("内容详情", screen.tvTitle.getText().toString());
        // The page's edit link is kept from the web view; leaving the detail closes it.
        assertTrue(follow(screen, "edit://content?id=c1611"));
        // The last load is unchanged, so the client took the edit link without loading it.
        assertEquals(shown, loaded(screen));
        // The screen closes on an ExitContentDetail event posted to the default EventBus, so it
        // must be registered there while open.
        EventBus.getDefault().post(new ExitContentDetail());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void prescriptionAdviceScreenPostsItsDataAndClosesOnSave() {
        // As the prescription screens open it (WebViewNoRTimeActivity underneath).
        GHBAdviceActivity screen = open(GHBAdviceActivity.class, from -> GHBAdviceActivity.start(from, "?order_id=5&doctor_id=1001", false));
        assertEquals("增加处方", screen.tvTitle.getText().toString());
        // This screen's web view is a plain one found by id, not the X5 wrapper, so `page` cannot
        // be used here.
        android.webkit.WebView web = screen.findViewById(R.id.webView);
        assertNotNull(shadowOf(web).getJavascriptInterface("jsBridge"));
        // Uses the String overload of `shouldOverrideUrlLoading`; the save_draft link is taken and
        // closes the screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dynamic://prescription_order/save_draft"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pagesAndPushesRouteByTypeAndName() {
        // The host is both the context for routing and the place the started intents are read back
        // from.
        Activity from = Robolectric.buildActivity(AppTestSupport.Host.class).setup().get();
        // A page of type 2 names its screen by action number or by class name.
        Map<String, Object> byAction = new HashMap<>();
        byAction.put("page_type", 2);
        byAction.put("page_android", "2");
        // With page_type 2, the action number "2" routes to PublishStatementActivity.
        ActivityRoute.goByDataBean(from, byAction);
        Intent statement = shadowOf(from).getNextStartedActivity();
        assertEquals(PublishStatementActivity.class.getName(), statement.getComponent().getClassName());
        Map<String, Object> byName = new HashMap<>();
        byName.put("page_type", 2);
        // The class name is given relative to the app's package and resolves to
        // MyCollectionActivity.
        byName.put("page_android", "doctor.view.MyCollectionActivity");
        ActivityRoute.goByDataBean(from, byName);
        assertEquals(MyCollectionActivity.class.getName(), next(from));
        ActivityRoute.goByUrl(from, "info://activity?pageAndroid=doctor.view.MyCollectionActivity");
        assertEquals(MyCollectionActivity.class.getName(), next(from));
        // An unknown class name opens nothing.
        ActivityRoute.goByUrl(from, "info://activity?pageAndroid=doctor.view.NoSuchActivity");
        // An unresolved name starts nothing, so `next` returns null.
        assertNull(next(from));

        // A competition page gets the doctor's details appended.
        ResLoginBean.DataBean me = new ResLoginBean.DataBean();
        me.setName("张明");
        me.setHospital_name("示例互联网医院");
        me.setClinical_department("全科医学科");
        me.setTitle("3");
        me.setPhone("13800000001");
        // The user info is set just before routing and cleared right after, so only this call
        // reads it.
        UserManager.get().setUserInfo(me);
        UserManager.get().setDoctorId("1001");
        Map<String, Object> contest = new HashMap<>();
        contest.put("page_type", 1);
        contest.put("jump_url", "http://127.0.0.1:9/html5/competition/");
        ActivityRoute.goByDataBean(from, contest);
        UserManager.get().setUserInfo(null);
        Intent page = shadowOf(from).getNextStartedActivity();
        // For a jump_url ending in "/", the expected URL adds "?doctor_id=1001", then the encoded
        // name, hospital and department, then title=3 and doctor_phone, in that order.
        assertEquals("http://127.0.0.1:9/html5/competition/?doctor_id=1001&doctor_name=" + Uri.encode("张明") + "&hospital=" + Uri.encode("示例互联网医院")
                + "&department=" + Uri.encode("全科医学科") + "&title=3&doctor_phone=13800000001", page.getStringExtra("url"));
        // The competition page opens with its title bar shown.
        assertTrue(page.getBooleanExtra("show_title", false));
        // A link with a query of its own keeps it; the details follow after an "&".
        UserManager.get().setUserInfo(me);
        contest.put("jump_url", "http://127.0.0.1:9/html5/competition/?id=7");
        ActivityRoute.goByDataBean(from, contest);
        UserManager.get().setUserInfo(null);
        // The result is parsed instead of compared as a whole, so the check covers the kept id and
        // the added doctor_id without fixing their order.
        Uri withQuery = Uri.parse(shadowOf(from).getNextStartedActivity().getStringExtra("url"));
        assertEquals("7", withQuery.getQueryParameter("id"));
        assertEquals("1001", withQuery.getQueryParameter("doctor_id"));
    }

    @Test
    public void imNotificationTapOpensTheChatOnTheMainScreenOfTheUserType() throws Exception {
        server = AppTestSupport.startBackendLoggedIn();
        App app = (App) RuntimeEnvironment.getApplication();
        // Configures the IM SDK, and with it the activity its notifications open, which must be
        // BridgingActivity.
        app.initAfterConsent();
        Class<? extends Activity> entrance = NIMClient.getStatusBarNotificationConfig().notificationEntrance;
        assertEquals(BridgingActivity.class, entrance);

        // What the IM SDK starts for a tapped message notification.
        ArrayList<IMMessage> messages = new ArrayList<>(Collections.singletonList(
                MessageBuilder.createTextMessage("ihp201", SessionTypeEnum.P2P, "医生您好")));
        // The tapped message list travels under the SDK's NOTIFY_CONTENT extra.
        Intent tap = new Intent(app, entrance).putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages);
        // User type 1 routes the tap to QYMainActivity; below, 2 routes it to
        // PharmacistMainActivity and -1 to WelcomeActivity.
        UserManager.get().setUserType(1);
        BridgingActivity doctor = Robolectric.buildActivity(BridgingActivity.class, tap).setup().get();
        Intent home = shadowOf(doctor).getNextStartedActivity();
        assertEquals(QYMainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(doctor.isFinishing());
        QYMainActivity main = Robolectric.buildActivity(QYMainActivity.class, home).setup().get();
        // The main screen, built from the forwarded intent, goes on to open the P2P chat.
        Intent chat = nextStarted(main);
        assertEquals(P2PMessageActivity.class.getName(), chat.getComponent().getClassName());

        // The pharmacist's main screen takes the same tap; without a user type the app starts anew.
        UserManager.get().setUserType(2);
        assertEquals(PharmacistMainActivity.class.getName(), next(Robolectric.buildActivity(BridgingActivity.class, tap).setup().get()));
        UserManager.get().setUserType(-1);
        assertEquals(WelcomeActivity.class.getName(), next(Robolectric.buildActivity(BridgingActivity.class, tap).setup().get()));
    }

    private static TransparentActivity confirm(Activity front) {
        // Reads the confirm that the event handler started from the front activity, checks that it
        // is TransparentActivity, and builds it.
        Intent ask = shadowOf(front).getNextStartedActivity();
        assertEquals(TransparentActivity.class.getName(), ask.getComponent().getClassName());
        TransparentActivity screen = Robolectric.buildActivity(TransparentActivity.class, ask).setup().get();
        idle();
        return screen;
    }

    private static void press(TransparentActivity screen, int button) {
        // The buttons live inside the dialog fragment tagged showUserCertificationDialog, so the
        // lookup goes through the fragment's dialog.
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                screen.getSupportFragmentManager().findFragmentByTag("showUserCertificationDialog");
        dialog.getDialog().findViewById(button).performClick();
        idle();
    }

    @Test
    public void missingAuthorityOfTheChatActionsAsksBeforeOpeningItsScreen() throws Exception {
        server = AppTestSupport.startBackendLoggedIn();
        ((App) RuntimeEnvironment.getApplication()).initAfterConsent();
        // The host stands in for the chat screen in front; `confirm` reads the started intent from
        // it.
        Activity chat = Robolectric.buildActivity(AppTestSupport.Host.class).setup().get();

        // The medical record action without CA authority (MedicalRecordAction posts event 8).
        EventBus.getDefault().post(new CommonEvent(CommonEvent.NO_CA_AUTHORITY));
        idle();
        TransparentActivity ca = confirm(chat);
        // Confirming opens CertifyWebViewActivity, and the confirm closes itself.
        press(ca, R.id.btn_positive);
        assertEquals(CertifyWebViewActivity.class.getName(), next(ca));
        assertTrue(ca.isFinishing());

        // The prescription action without prescription rights (event 9); declining opens nothing.
        EventBus.getDefault().post(new CommonEvent(CommonEvent.NO_PRESCRIPTION_AUTHORITY));
        idle();
        TransparentActivity rights = confirm(chat);
        // Declining starts nothing and still finishes the confirm.
        press(rights, R.id.btn_negative);
        assertNull(next(rights));
        assertTrue(rights.isFinishing());
        // Built directly with the type extra, to check the confirming button of this type, which
        // opens DoctorServerActivity.
        TransparentActivity apply = Robolectric.buildActivity(TransparentActivity.class,
                new Intent(chat, TransparentActivity.class).putExtra("type", TransparentActivity.TYPE_NO_PRESCRIPTION_AUTHORITY)).setup().get();
        press(apply, R.id.btn_positive);
        assertEquals(DoctorServerActivity.class.getName(), next(apply));

        // A doctor the platform's compliance check refuses (event 31 of the prescription action) gets the policy notice.
        EventBus.getDefault().post(new CommonEvent(CommonEvent.NO_PRESCRIPTION_AUTHORITY_ONLINE));
        idle();
        TransparentActivity policy = confirm(chat);
        // The type arrives as a String extra here, and the check compares it with the 3YEAR type.
        assertEquals(TransparentActivity.TYPE_NO_PRESCRIPTION_AUTHORITY_3YEAR, policy.getIntent().getStringExtra("type"));
        press(policy, R.id.btn_positive);
        // Confirming the policy notice opens nothing; it only closes the screen.
        assertNull(next(policy));
        assertTrue(policy.isFinishing());
    }
}
