/*
 * Holds int ids for a set of names as public static final constants in a class with no methods.
 * The values run from 0 to 104 without gaps and follow the ASCII order of the names, where an
 * uppercase letter sorts before a lowercase one. For example, bN (4) comes before bgImg (5)
 * because N sorts ahead of g. Each name has exactly one id, and no two names share an id.
 */
package io.norrorel.orders;

/**
 * The ids are compile-time constants, so Java copies the numbers into any code that reads them. If
 * a value here changes, every class that uses it must be compiled again.
 */
public class BR {
  /**
   * _all is 0, the lowest id. A leading underscore sorts after uppercase letters but before
   * lowercase ones, which puts it ahead of every other name here.
   */
  public static final int _all = 0;

  public static final int addonclick = 1;

  public static final int adress = 2;

  public static final int attribute = 3;

  public static final int bN = 4;

  public static final int bgImg = 5;

  public static final int btom = 6;

  public static final int bundonclick = 7;

  public static final int cN = 8;

  public static final int cartitem = 9;

  public static final int catNumber = 10;

  public static final int check = 11;

  public static final int choiceClick = 12;

  public static final int click = 13;

  public static final int colonel = 14;

  public static final int commentCount = 15;

  public static final int coupone = 16;

  public static final int data = 17;

  public static final int des = 18;

  public static final int dynaType = 19;

  public static final int feeddetail = 20;

  public static final int feedkocpeoduct = 21;

  public static final int follow = 22;

  public static final int gdClick = 23;

  public static final int goodsOnclick = 24;

  /**
   * handle, handler and handles are three separate ids (25, 26 and 27). A lookup by one of these
   * names never matches the other two.
   */
  public static final int handle = 25;

  public static final int handler = 26;

  public static final int handles = 27;

  public static final int hideLine = 28;

  public static final int isBaidu = 29;

  public static final int isBj = 30;

  public static final int isGaode = 31;

  public static final int isGroup = 32;

  public static final int isGroupbooking = 33;

  public static final int isLike = 34;

  /**
   * isShow (35) and isshow (39) differ only in case and are distinct ids. isVisible, iscart and
   * isitemShowAddr fall between them because S sorts before V, c, i and s.
   */
  public static final int isShow = 35;

  public static final int isVisible = 36;

  public static final int iscart = 37;

  public static final int isitemShowAddr = 38;

  public static final int isshow = 39;

  public static final int itkocproduct = 40;

  /**
   * kocSku (41) and kocsku (43) are also distinct. kocproduct (42) sits between them because S
   * sorts before p, and p sorts before s.
   */
  public static final int kocSku = 41;

  public static final int kocproduct = 42;

  public static final int kocsku = 43;

  public static final int kxprice = 44;

  public static final int likeCount = 45;

  public static final int likeStatus = 46;

  public static final int loginuser = 47;

  public static final int lp = 48;

  public static final int myonclick = 49;

  public static final int name = 50;

  public static final int onclick = 51;

  public static final int orderDataBean = 52;

  public static final int orderVo = 53;

  public static final int orderbefore = 54;

  public static final int ordersRemarks = 55;

  public static final int p = 56;

  public static final int payClick = 57;

  public static final int payOnclick = 58;

  public static final int payamount = 59;

  public static final int phonenumber = 60;

  public static final int pic = 61;

  public static final int posi = 62;

  public static final int position = 63;

  public static final int price = 64;

  public static final int pricedata = 65;

  public static final int product = 66;

  public static final int productPrice = 67;

  public static final int promotion = 68;

  public static final int rand = 69;

  public static final int receiveCoupon = 70;

  public static final int referProduct = 71;

  public static final int remarks = 72;

  public static final int resetonclick = 73;

  public static final int review = 74;

  public static final int reviewes = 75;

  public static final int reviewonclick = 76;

  public static final int rowsBean = 77;

  public static final int sharebtmclick = 78;

  public static final int shareclick = 79;

  public static final int sharecodeclick = 80;

  public static final int showGroup = 81;

  public static final int skuName = 82;

  public static final int specification = 83;

  public static final int state = 84;

  public static final int status = 85;

  public static final int store = 86;

  public static final int storedata = 87;

  public static final int sureOrder = 88;

  /**
   * theme (89) and thteme (90) are adjacent but separate ids. Each name reaches only its own
   * number.
   */
  public static final int theme = 89;

  public static final int thteme = 90;

  public static final int timeSlot = 91;

  public static final int title = 92;

  public static final int trendSize = 93;

  public static final int type = 94;

  public static final int url = 95;

  public static final int useCode = 96;

  public static final int user = 97;

  public static final int userrecive = 98;

  public static final int userselfrecive = 99;

  public static final int video = 100;

  public static final int videoImgType = 101;

  public static final int vipclick = 102;

  public static final int visibles = 103;

  /**
   * zdyStr is the last id, so the table holds 105 ids from 0 to 104. With gap-free alphabetical
   * numbering, inserting a name mid-list would move every later value up by one.
   */
  public static final int zdyStr = 104;
}
