/*
 * Shows a legal text read from the app's assets as styled HTML, with a back icon that closes the
 * screen. init reads the asset on the calling thread, then starts a worker thread that runs
 * Html.fromHtml with an image getter that downloads each img source and a tag handler for custom
 * size tags. The resulting Spanned is posted back through mHandler under code 0x101 and set on
 * contentTv. Size tags use two parallel stacks, start offsets and value attributes, pushed on an
 * opening tag and popped together on the closing one, so nested tags close innermost first.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.mvp2.view.QyActivityImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Stack;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.xml.sax.XMLReader;

public class ShowLawActivity extends QyActivityImpl {

    @BindView(R.id.tv_title)
    TextView titleTv;
    /**
     * Receives the parsed Spanned only from the mHandler callback in init, never directly from the
     * worker thread.
     */
    @BindView(R.id.law_content)
    HtmlTextView contentTv;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_show_law;
    }

    /**
     * The base setup runs first, then init starts the asset read and the background parse.
     */
    @Override
    protected void initView() {
        super.initView();
        init();
    }



    /**
     * Only the back icon is routed here; any other id falls through and does nothing.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }


    private String TAG="TAG";
    /**
     * Replaced in init by a Handler with a callback; a Handler built without a Looper argument
     * binds to the creating thread's looper, so init must run on the thread that owns contentTv.
     */
    private Handler mHandler = new Handler();

    public void init(){
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                if(message.what == 0x101){
                    contentTv.setText((CharSequence) message.obj);
                }
                // Returning false lets the Handler's own handleMessage run after the callback.
                return false;
            }
        });
        // Read before the worker starts and declared final so the anonymous Runnable can capture
        // it.
        final String source = readStringFromAssets("law.txt");


        new Thread(new Runnable() {
            // Taken from the message pool when the Runnable is built and sent once at the end of
            // run.
            Message msg = Message.obtain();
            @Override
            public void run() {
                // Html.fromHtml calls this once per img tag on the worker thread, so each download
                // blocks that thread, not the one that owns the views.
                Html.ImageGetter imageGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String s) {
                        Drawable drawable = getImageFromNetwork(s);
                        if (drawable == null) {
                            return null;
                        }
                        int width = ShowLawActivity.this.getWindowManager().getDefaultDisplay().getWidth();
                        ShowLawActivity.this.getWindowManager().getDefaultDisplay().getHeight();
                        // Keeps the aspect ratio at half the screen width: a 1080-wide screen and
                        // a 400x300 image give 540 wide, 540 / (400f/300) = 405 high, so bounds
                        // 0,0,540,405.
                        int scaleHeight = (int) ((width / 2) / ((float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()));
                        drawable.setBounds(0,0,width/2,scaleHeight);
                        return drawable;
                    }
                };
                // Called for tags Html does not handle itself; b is true on the opening tag and
                // false on the closing one.
                Html.TagHandler tagHandler = new Html.TagHandler() {
                    @Override
                    public void handleTag(boolean b, String s, Editable editable, XMLReader xmlReader) {
                        Log.d(TAG, "handleTag: "+s );

                        if (b) {//遇到开始标签时，记录开始位置，属性值
                            if (s.equalsIgnoreCase("size")) {
                                handlerStartSIZE(editable, xmlReader);
                            }
                        } else {//遇到结束标签时，计算结束位置，取出属性值并改变
                            if (s.equalsIgnoreCase("size")) {
                                handlerEndSIZE(editable);
                            }
                        }
                    }
                };
                // Returns only after every image lookup has finished.
                Spanned sp = Html.fromHtml(source, imageGetter, tagHandler);
                this.msg.what = 0x101;
                this.msg.obj = sp;
                mHandler.sendMessage(this.msg);
            }
        }).start();

    }

    /**
     * Created lazily and shared by the start and end handlers; both stacks always gain or lose one
     * entry together.
     */
    private Stack<Integer> startIndex;
    private Stack<String> propertyValue;
    /**
     * 处理开始标签
     *
     * @param editable
     * @param xmlReader
     */
    public void handlerStartSIZE(Editable editable, XMLReader xmlReader) {
        if (startIndex == null) {
            startIndex = new Stack<>();
        }
        //记录开始的位置
        startIndex.push(editable.length());
        if (propertyValue == null) {
            propertyValue = new Stack<>();
        }
        //获取属性值
        propertyValue.push(getProperty(xmlReader, "value"));
    }

    /**
     * 处理结束标签
     *
     * @param editable
     */
    public void handlerEndSIZE(Editable editable) {
        if (!isEmpty(propertyValue)) {
            try {
                int start = startIndex.pop();
                int size = Integer.parseInt(propertyValue.pop());
                editable.setSpan(new AbsoluteSizeSpan(sp2px(App.getContext(), size)), start, editable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * 通过反射获取属性值
     *
     * @param xmlReader
     * @param properts
     *
     * @return
     */
    private String getProperty(XMLReader xmlReader, String properts) {
        try {
            // 1、获取theNewElement属性
            Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
            elementField.setAccessible(true);
            Object element = elementField.get(xmlReader);
            // 2、获取theAtts属性
            Field attsField = element.getClass().getDeclaredField("theAtts");
            attsField.setAccessible(true);
            Object atts = attsField.get(element);
            // 3、获取data属性
            Field dataField = atts.getClass().getDeclaredField("data");
            dataField.setAccessible(true);
            String[] data = (String[]) dataField.get(atts);
            // 3、获取length属性
            Field lengthField = atts.getClass().getDeclaredField("length");
            lengthField.setAccessible(true);
            int len = (Integer) lengthField.get(atts);
            // 4、遍历寻找对应属性值
            for (int i = 0; i < len; i++) {
                // 如果字段名称与返回相同, 则直接返回
                if (properts.equals(data[i * 5 + 1])) {
                    return data[i * 5 + 4];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断集合是否为null,不包含任何元素
     *
     * @param collection
     *
     * @return
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * sp转px
     *
     * @param context
     * @param sp
     *
     * @return
     */
    public static int sp2px(Context context, float sp) {
        return (int) ((TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics())) + 0.5f);
    }



    //从网络上取图片
    public Drawable getImageFromNetwork(String urlString) {
        Drawable drawable = null;
        URL url;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            drawable = Drawable.createFromStream(is, null);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Joins lines with "\n" and adds no trailing newline, so lines "a" and "b" give "a\nb"; an
     * empty or unreadable asset gives "" or whatever was read before the error.
     */
    private String readStringFromAssets(String fileName) {
        StringBuffer sb = new StringBuffer();
        AssetManager am = getApplicationContext().getAssets();
        InputStream resourceContent = null;
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            resourceContent = am.open(fileName);
            isr = new InputStreamReader(resourceContent);
            br = new BufferedReader(isr);
            String line = br.readLine();
            if (line != null) {
                sb.append(line);
            }
            while ((line = br.readLine()) != null) {
                sb.append("\n" + line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
                if (isr != null) {
                    isr.close();
                }
                if (resourceContent != null) {
                    resourceContent.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Log.e("hahah",sb.toString());
        return sb.toString();
    }
}
