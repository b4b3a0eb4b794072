package com.example.project;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int aaa=0x7f020001;
        public static final int aaas=0x7f020002;
        public static final int b=0x7f020003;
        public static final int bac=0x7f020004;
        public static final int bad1=0x7f020005;
        public static final int c=0x7f020006;
        public static final int d=0x7f020007;
        public static final int e=0x7f020008;
        public static final int f=0x7f020009;
        public static final int g=0x7f02000a;
        public static final int good2=0x7f02000b;
        public static final int h=0x7f02000c;
        public static final int i=0x7f02000d;
        public static final int j=0x7f02000e;
        public static final int k=0x7f02000f;
        public static final int l=0x7f020010;
        public static final int m=0x7f020011;
        public static final int n=0x7f020012;
        public static final int o=0x7f020013;
        public static final int p=0x7f020014;
        public static final int q=0x7f020015;
        public static final int r=0x7f020016;
        public static final int s=0x7f020017;
        public static final int style=0x7f020018;
        public static final int t=0x7f020019;
        public static final int tubiao=0x7f02001a;
        public static final int u=0x7f02001b;
        public static final int v=0x7f02001c;
        public static final int w=0x7f02001d;
        public static final int ww=0x7f02001e;
        public static final int x=0x7f02001f;
        public static final int y=0x7f020020;
        public static final int z=0x7f020021;
    }
    public static final class id {
        public static final int ItemText=0x7f09002c;
        public static final int ItemTitle=0x7f09002b;
        public static final int a=0x7f090001;
        public static final int action_settings=0x7f09002d;
        public static final int b=0x7f090000;
        public static final int bu2=0x7f090021;
        public static final int button1=0x7f090017;
        public static final int button2=0x7f090015;
        public static final int button3=0x7f090022;
        public static final int c=0x7f090002;
        public static final int collegeword=0x7f090028;
        public static final int d=0x7f090003;
        public static final int e=0x7f090004;
        public static final int f=0x7f090005;
        public static final int g=0x7f090006;
        public static final int h=0x7f090007;
        public static final int hint=0x7f090016;
        public static final int i=0x7f090008;
        public static final int j=0x7f090009;
        public static final int jilu=0x7f09001f;
        public static final int k=0x7f09000a;
        public static final int l=0x7f09000b;
        public static final int listView1=0x7f090025;
        public static final int m=0x7f09000c;
        public static final int mean=0x7f09001e;
        public static final int n=0x7f09000f;
        public static final int o=0x7f090010;
        public static final int p=0x7f090011;
        public static final int progress=0x7f090029;
        public static final int put=0x7f09001d;
        public static final int q=0x7f09000e;
        public static final int r=0x7f09000d;
        public static final int s=0x7f09001b;
        public static final int search=0x7f090024;
        public static final int searchenglish=0x7f090023;
        public static final int t=0x7f090012;
        public static final int textView1=0x7f090020;
        public static final int u=0x7f090018;
        public static final int v=0x7f090013;
        public static final int w=0x7f09001a;
        public static final int word4=0x7f090026;
        public static final int word6=0x7f090027;
        public static final int x=0x7f090014;
        public static final int y=0x7f090019;
        public static final int yes=0x7f09002a;
        public static final int z=0x7f09001c;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_main1=0x7f030001;
        public static final int activity_main2=0x7f030002;
        public static final int activity_main3=0x7f030003;
        public static final int activity_main4=0x7f030004;
        public static final int data=0x7f030005;
        public static final int list_items=0x7f030006;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class raw {
        public static final int college=0x7f040000;
        public static final int fourthlevel=0x7f040001;
        public static final int sixthlevel=0x7f040002;
    }
    public static final class string {
        public static final int action_settings=0x7f060000;
        public static final int app_name=0x7f060001;
        public static final int hello_world=0x7f060002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
