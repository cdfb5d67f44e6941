package com.wt.test;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int dx_logo=0x7f020000;
        public static final int egame_blue_button_normal=0x7f020001;
        public static final int egame_blue_button_press=0x7f020002;
        public static final int egame_fee_btn_selector=0x7f020003;
        public static final int egame_icon_arrow=0x7f020004;
        public static final int egame_logo_icon=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int logo_ch=0x7f020007;
        public static final int logo_sz=0x7f020008;
        public static final int pop_up_box_bg=0x7f020009;
        public static final int uc_logo=0x7f02000a;
    }
    public static final class id {
        public static final int footer=0x7f06000c;
        public static final int line=0x7f06000b;
        public static final int one_btn1=0x7f060006;
        public static final int one_btn2=0x7f060007;
        public static final int one_layout=0x7f060001;
        public static final int one_text1=0x7f060002;
        public static final int one_text2=0x7f060003;
        public static final int one_text3=0x7f060004;
        public static final int one_text4=0x7f060005;
        public static final int title=0x7f060000;
        public static final int two_btn=0x7f06000a;
        public static final int two_layout=0x7f060008;
        public static final int two_text=0x7f060009;
    }
    public static final class layout {
        public static final int egame_fee_one_confirm_layout=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class raw {
        public static final int bg1=0x7f040000;
        public static final int bg2=0x7f040001;
        public static final int bg3=0x7f040002;
        public static final int bg4=0x7f040003;
        public static final int bg5=0x7f040004;
        public static final int readygo=0x7f040005;
        public static final int sound_1xing=0x7f040006;
        public static final int sound_2xing=0x7f040007;
        public static final int sound_chongpai=0x7f040008;
        public static final int sound_daqi=0x7f040009;
        public static final int sound_fangda=0x7f04000a;
        public static final int sound_geili=0x7f04000b;
        public static final int sound_god=0x7f04000c;
        public static final int sound_guileibianselianxian=0x7f04000d;
        public static final int sound_huandaoju=0x7f04000e;
        public static final int sound_huodewanju=0x7f04000f;
        public static final int sound_kailihe=0x7f040010;
        public static final int sound_levelup=0x7f040011;
        public static final int sound_maidaoju_wanju=0x7f040012;
        public static final int sound_qiqiubao=0x7f040013;
        public static final int sound_queding=0x7f040014;
        public static final int sound_sanxing=0x7f040015;
        public static final int sound_shengli=0x7f040016;
        public static final int sound_shibai=0x7f040017;
        public static final int sound_touchnum=0x7f040018;
        public static final int sound_wanchengrenwu=0x7f040019;
        public static final int sound_xiaochu=0x7f04001a;
        public static final int sound_xuanzhong=0x7f04001b;
        public static final int sound_yongshijian=0x7f04001c;
        public static final int sound_zhadan=0x7f04001d;
        public static final int sound_zhenbang=0x7f04001e;
        public static final int start=0x7f04001f;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
}
