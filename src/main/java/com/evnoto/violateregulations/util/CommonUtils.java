/*
 * Static helpers for date arithmetic, date comparison at a chosen precision, null-tolerant number
 * comparisons, BigDecimal arithmetic, blank checks, template substitution and string-to-value
 * conversion. Every date comparison passes both dates through changeType, which zeroes the fields
 * finer than the requested COMPARE_TYPE, and countDateBelong builds on dateBefore. The comparison
 * helpers return false whenever either argument is null, so a false result does not imply the
 * opposite relation. Template substitution runs replaceStringParamMap over each map entry, and
 * each entry goes to replaceStringParam, which swaps one delimited name for its value.
 */
package com.evnoto.violateregulations.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CommonUtils {
	/**
	 * 时间精确类型，年
	 */
	public static Integer COMPARE_TYPE_YEAR = new Integer(0);
	/**
	 * 时间精确类型，月
	 */
	public static Integer COMPARE_TYPE_MONTH = new Integer(1);
	/**
	 * 时间精确类型，日
	 */
	public static Integer COMPARE_TYPE_DAY = new Integer(2);
	/**
	 * 时间精确类型，小时
	 */
	public static Integer COMPARE_TYPE_HOUR = new Integer(3);
	/**
	 * 时间精确类型，分钟
	 */
	public static Integer COMPARE_TYPE_MINUTE = new Integer(4);
	/**
	 * 时间精确类型，秒
	 */
	public static Integer COMPARE_TYPE_SECOND = new Integer(5);

	/**
	 * 一天的毫秒数
	 */
	public static Long DAY_TIME = 1 * 24 * 60 * 60 * 1000L;

	/**
	 * 
	 * 将时间调整为某种精确类型
	 * 
	 * @param date
	 * @param type
	 * @return
	 */
	private static Date changeType(Date date, Integer type) {

		// Zeroes every field finer than type, each nested test going down one unit. For
		// COMPARE_TYPE_DAY (2) the second, minute and hour tests pass but the day test (2 > 2)
		// fails, so 15:42:07.350 becomes 00:00:00.000 on the same day. Type 0 also sets day 1 and
		// January, and a type of 5 or more clears only milliseconds. The codes run from 0 (year)
		// to 5 (second), and this nesting relies on that order.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.MILLISECOND, 0);

		if (COMPARE_TYPE_SECOND.compareTo(type) > 0) {
			calendar.set(Calendar.SECOND, 0);
			if (COMPARE_TYPE_MINUTE.compareTo(type) > 0) {
				calendar.set(Calendar.MINUTE, 0);
				if (COMPARE_TYPE_HOUR.compareTo(type) > 0) {
					calendar.set(Calendar.HOUR_OF_DAY, 0);
					if (COMPARE_TYPE_DAY.compareTo(type) > 0) {
						calendar.set(Calendar.DAY_OF_MONTH, 1);
						if (COMPARE_TYPE_MONTH.compareTo(type) > 0) {
							calendar.set(Calendar.MONTH, Calendar.JANUARY);
						}
					}
				}
			}
		}
		return calendar.getTime();
	}

	/**
	 * 复制时间，返回一个新的DATE
	 * 
	 * @param date
	 * @return
	 */
	public static Date cloneDate(Date date) {
		return date == null ? null : new Date(date.getTime());
	}
	

	/**
	 * 计算两个日期间的关系，可以用于计算住宿天数等，起始一天为1天
	 * 
	 * @param date1
	 * @param date2
	 * @return
	 */
	public static Long countDateBelong(Date date1, Date date2) {
		// Both ends are cut to midnight, so the time of day never changes the count.
		Date date_1 = changeType(date1, COMPARE_TYPE_DAY);
		Date date_2 = changeType(date2, COMPARE_TYPE_DAY);

		// Rounded, as a day across a daylight-saving change is 23 or 25 hours long.
		if (dateBefore(date_1, date_2, COMPARE_TYPE_DAY)) {
			// Counts days inclusively and in either order: midnight of one day to midnight two
			// days later is 2 days apart, plus 1, giving 3; the same day gives 1.
			return Math.round((date_2.getTime() - date_1.getTime()) / (double) DAY_TIME) + 1;
		} else {
			return Math.round((date_1.getTime() - date_2.getTime()) / (double) DAY_TIME) + 1;
		}
	}

	/**
	 * 判断时间是否在某个时间之后
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static boolean dateAfter(Date source, Date target, Integer type) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}

		return changeType(source, type).after(changeType(target, type));
	}

	/**
	 * 判断时间是否在某个时间之前
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static boolean dateBefore(Date source, Date target, Integer type) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}

		return changeType(source, type).before(changeType(target, type));
	}

	/**
	 * 比较两个时间指定精度后是否相等
	 * 
	 * @param source
	 * @param target
	 * @param type
	 * @return
	 */
	public static boolean dateEquals(Date source, Date target, Integer type) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}

		return changeType(source, type).compareTo(changeType(target, type)) == 0;
	}

	/**
	 * 判断时间是否小于等于某个时间
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static boolean dateNotAfter(Date source, Date target, Integer type) {
		// Null on either side gives false here too, so this is the negation of dateAfter only when
		// both dates are non-null; dateNotBefore behaves the same way against dateBefore.
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}

		return !changeType(source, type).after(changeType(target, type));
	}

	/**
	 * 判断时间是否大于等于某个时间
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static boolean dateNotBefore(Date source, Date target, Integer type) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}

		return !changeType(source, type).before(changeType(target, type));
	}

	/**
	 * 将日期类转换为指定格式的串，以yyyy-MM-dd的格式输出
	 * 
	 * @param date
	 * @return
	 */
	public static final String dateToString(Date date) {
		return dateToString(date, "yyyy-MM-dd");
	}

	/**
	 * 将日期类转换为指定格式的串
	 * 
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static final String dateToString(Date date, String pattern) {
		// Builds a fresh SimpleDateFormat in the default locale on each call, so concurrent
		// callers share no formatter state.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		String sDate = sdf.format(date);
		return sDate;
	}

	/**
	 * 除法运算
	 * 
	 * @param a
	 *            被除数
	 * @param b
	 *            除数
	 * @param scale
	 *            计算精度
	 * @return
	 */
	public static final Double divide(Object a, Object b, int scale) {
		// Returns null, rather than throwing, when either operand is null or not an Integer, Long
		// or Double, and when the divisor is zero.
		if (a == null) {
			return null;
		}
		if (b == null) {
			return null;
		}

		BigDecimal _a = null;
		if (a instanceof Integer) {
			_a = new BigDecimal((Integer) a);
		} else if (a instanceof Long) {
			_a = new BigDecimal((Long) a);
		} else if (a instanceof Double) {
			// A Double converts at its exact binary value, so 0.1 carries tiny excess digits that
			// only the final rounding removes.
			_a = new BigDecimal((Double) a);
		} else {
			return null;
		}

		BigDecimal _b = null;
		if (b instanceof Integer) {
			_b = new BigDecimal((Integer) b);
			if (isZero(_b)) {
				return null;
			}
		} else if (b instanceof Long) {
			_b = new BigDecimal((Long) b);
			if (isZero(_b)) {
				return null;
			}
		} else if (b instanceof Double) {
			_b = new BigDecimal((Double) b);
			if (isZero(_b)) {
				return null;
			}
		} else {
			return null;
		}

		// Rounds half up at scale decimals: divide(2, 3, 2) gives 0.67, and divide(1, 8, 2) turns
		// 0.125 into 0.13.
		return _a.divide(_b, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 获取当前系统日期的毫秒数
	 * 
	 * @return
	 */
	public static Long getCurrDateMileSecondsLong() {
		Date date = new Date();
		return date.getTime();
	}

	/**
	 * 获取当前系统日期，以yyyy-MM-dd HH:mm:ss的格式输出
	 * 
	 * @return
	 */
	public static String getCurrDateString() {
		return getCurrDateString(0);
	}

	/* 输出格式 */
	public static String getCurrDateString(int printFormat) {

		final String ALL_FORMAT = "yyyy-MM-dd HH:mm:ss S";// 所有
		final String COMMON_FORMAT = "yyyy-MM-dd HH:mm:ss";// 仅日期时间部分
		SimpleDateFormat sdf = null;
		// Format 1 appends the millisecond field; any other value, including the 0 used by the
		// no-argument overload, stops at seconds.
		if (printFormat == 1)
			sdf = new SimpleDateFormat(ALL_FORMAT, Locale.CHINA);
		else
			sdf = new SimpleDateFormat(COMMON_FORMAT, Locale.CHINA);

		Date date = new Date();
		String currDate = sdf.format(date);
		return currDate;
	}

	/**
	 * 得到指定日期天数后的日期
	 * 
	 * @param date
	 * @param afterday
	 * @return
	 */
	public static Date getDateAfter(Date date, long afterday) {
		long time_date = date.getTime();// 把日期转换为Long
		// Moves in fixed 86,400,000 ms steps, so across a daylight-saving change the wall-clock
		// time shifts by an hour, unlike getNextDay, which steps the calendar day; a negative
		// afterday moves backward.
		long times = time_date + afterday * DAY_TIME;// 加上指定天数的毫秒数
		Date date_next = new Date(times);
		return date_next;
	}

	/**
	 * 得到指定日期前天数的日期
	 * 
	 * @param date
	 * @param beforeDays
	 * @return
	 */
	public static Date getDateBefore(Date date, long beforeDays) {
		long time_date = date.getTime();// 把日期转换为Long
		long times = time_date - beforeDays * DAY_TIME;// 减去指定天数的毫秒数
		Date date_before = new Date(times);
		return date_before;
	}

	/**
	 * 获得指定日期后N个月的第一天
	 * 
	 * @param date
	 * @param nMonth
	 * @return
	 */
	public static Date getFirstDayOfAfterMonth(Date date, int nMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// The lenient Calendar carries month overflow into the year, e.g. December plus 2 becomes
		// February of the next year; the time of day is kept.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + nMonth);// 加上N个月
		calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		return calendar.getTime();
	}

	/**
	 * 取得指定日期前N个月的第一天
	 * 
	 * @param date
	 * @param nMonth
	 * @return
	 */
	public static Date getFirstDayOfBeforeMonth(Date date, int nMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Month underflow borrows from the year, so January minus 1 becomes December of the year
		// before.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - nMonth);// 减去N个月
		calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		return calendar.getTime();
	}

	/**
	 * 得到指定日期后N个月的最后一天
	 * 
	 * @param date
	 * @return
	 */
	public static Date getLastDayOfAfterMonth(Date date, int nMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Jumps to the first day of the month after the target, then sets the day to 0, which the
		// lenient Calendar resolves as the last day of the month before. From March with nMonth 0
		// this goes to April 1st, then back to March 31st.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + (nMonth + 1));// 加上N+1个月
		calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);// 日期倒回一天，变为上月最后一天
		return calendar.getTime();
	}

	/**
	 * 得到指定日期前N个月的最后一天
	 * 
	 * @param date
	 * @return
	 */
	public static Date getLastDayOfBeforeMonth(Date date, int nMonth) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Subtracting nMonth and adding 1 lands on the month after the target, so the same day-0
		// step yields the target's last day. From March with nMonth 1, March's first day minus one
		// is the last day of February, the 28th or 29th.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - nMonth + 1);// 减去N个月再加一个月
		calendar.set(Calendar.DATE, 1);// 把日期设置为当月第一天
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);// 日期倒回一天，变为上月最后一天
		return calendar.getTime();
	}

	/**
	 * 得到某个日期的后一天
	 * 
	 * @param date
	 * @return
	 */
	public static Date getNextDay(Date date) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Steps the calendar day and lets the lenient Calendar roll past month and year ends, e.g.
		// the 31st of December becomes the 1st of January.
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);

		return calendar.getTime();
	}

	/**
	 * 获得某个日期的下个月的日期 不考虑起始日期是某个月的第一天问题
	 * 
	 * @param date
	 * @return date
	 */

	public static Date getNextMonthDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// Only the month changes, so a day beyond the new month's length rolls forward: day 31
		// moved into a 30-day month becomes day 1 of the month after it.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);

		return calendar.getTime();
	}

	/**
	 * 得到某个日期的前一天
	 * 
	 * @param date
	 * @return
	 */
	public static Date getPrevDay(Date date) {

		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Setting day 0 on the 1st rolls back to the last day of the previous month.
		calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);

		return calendar.getTime();
	}

	/**
	 * 获得某个日期的上个月的日期 不考虑起始日期是某个月的第一天问题
	 * 
	 * @param date
	 * @return date
	 */
	public static Date getPrevMonthDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);

		// The same rollover applies here: day 31 moved back into a 30-day month lands on day 1 of
		// the following month, which is the original month.
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);

		return calendar.getTime();
	}

	/**
	 * 获取一个uuid
	 * 
	 * @return
	 */
	public static final String getUUID() {
		// The string form is 36 characters, 32 hex digits plus 4 hyphens.
		UUID guid = UUID.randomUUID();
		return guid.toString();
	}

	public static String getUUID(int length) {
		// A length below 1 gives null rather than an empty string.
		if (length < 1) {
			return null;
		}
		String id;
		if (length <= 32) {
			id = getUUID();
		} else {
			// Joins enough 36-character UUIDs to cover the length: 40 gives max = 40 / 32 + 1 = 2,
			// so 72 characters are cut to 40. Hyphens stay in the result.
			int max = length / 32 + 1;
			StringBuffer stringBuffer = new StringBuffer();
			for (int i = 0; i < max; i++) {
				stringBuffer.append(CommonUtils.getUUID());
			}
			id = stringBuffer.toString();
		}

		return id.substring(0, length);
	}

	/**
	 * 判断当前日期星期
	 * 
	 */
	public static Integer getDayOfWeek(Date date) {

		Calendar c = Calendar.getInstance();
		c.setTime(date);
		return c.get(Calendar.DAY_OF_WEEK);

	}

	/**
	 * 判断当前日期星期
	 * 
	 */
	public static String getDayOfWeekName(Date date) {
		// Calendar numbers the days from Sunday as 1 to Saturday as 7, and each branch compares
		// the unboxed Integer against those constants.
		Integer dayOfWeek = getDayOfWeek(date);

		if (dayOfWeek == null)
			return "";
		else if (Calendar.MONDAY == dayOfWeek)
			return "星期一";
		else if (Calendar.TUESDAY == dayOfWeek)
			return "星期二";
		else if (Calendar.WEDNESDAY == dayOfWeek)
			return "星期三";
		else if (Calendar.THURSDAY == dayOfWeek)
			return "星期四";
		else if (Calendar.FRIDAY == dayOfWeek)
			return "星期五";
		else if (Calendar.SATURDAY == dayOfWeek)
			return "星期六";
		else if (Calendar.SUNDAY == dayOfWeek)
			return "星期日";
		else
			return "";
	}

	/**
	 * 判断整数是否大于等于某个整数
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean intBiggerEqualsThan(Integer source, Integer target) {
		// As in every int and long comparison here, a null on either side yields false, so
		// intBiggerEqualsThan(null, 1) and intSmallerThan(null, 1) are both false.
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}
		return source.compareTo(target) >= 0;
	}

	/**
	 * 判断整数是否大于某个整数
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean intBiggerThan(Integer source, Integer target) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}
		return source.compareTo(target) > 0;
	}

	/**
	 * 获取判断两个数字是否相等的判断
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean intEquals(Integer source, Integer target) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}

		return source.compareTo(target) == 0;
	}

	/**
	 * 判断整数是否小于等于某个整数
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean intSmallerEqualsThan(Integer source, Integer target) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}
		return source.compareTo(target) <= 0;
	}

	/**
	 * 判断整数是否小于某个整数
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean intSmallerThan(Integer source, Integer target) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}
		return source.compareTo(target) < 0;
	}

	/**
	 * 判断是否为空Map，包含null值，或没有数据
	 * 
	 * @param map
	 * @return
	 */
	public static final boolean isEmptyMap(Map map) {
		return (map == null) || map.isEmpty();
	}

	/**
	 * 判断字符串str是否为空字符串，包括null、""或只含空格
	 * 
	 * @param str
	 * @return
	 */
	public static final boolean isEmptyString(String str) {
		// trim strips leading and trailing characters up to U+0020, so a string of spaces or tabs
		// counts as empty.
		boolean isEmpty = str == null || str.trim().length() <= 0;
		return isEmpty;
	}

	/**
	 * 判断List是否非空语义，包含数据
	 * 
	 * @param list
	 * @return
	 */
	public static final boolean isNotEmptyList(List<?> list) {
		return (list != null) && (list.size() > 0);
	}

	/**
	 * 判断是否为非空Map，包含数据
	 * 
	 * @param map
	 * @return
	 */
	public static final boolean isNotEmptyMap(Map map) {
		return (map != null) && !map.isEmpty();
	}

	/**
	 * 判断字符串str是否非空，不为null，不为空字符串
	 * 
	 * @param str
	 * @return
	 */
	public static final boolean isNotEmptyString(String str) {
		return str != null && str.trim().length() > 0;
	}

	/**
	 * 判断String类型是否为数字
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isNumber(String str) {
		// Blank input is rejected first, so the pattern's allowance of zero digits never matches.
		// matches() then needs every character to be 0-9, so "007" passes while "-1", "1.5" and "
		// 12" fail.
		if (isEmptyString(str)) {
			return false;
		} else {
			Pattern pattern = Pattern.compile("[0-9]*");
			return pattern.matcher(str).matches();
		}

	}

	/**
	 * 判断是否周六日
	 * 
	 * @param date
	 * @return
	 */
	public static boolean isWeekend(Date date) {

		Calendar c = Calendar.getInstance();
		c.setTime(date);

		return Calendar.SATURDAY == c.get(Calendar.DAY_OF_WEEK) || Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK);
	}

	private static final boolean isZero(BigDecimal a) {
		// compareTo ignores scale, so 0.00 counts as zero, where equals would not.
		return BigDecimal.ZERO.compareTo(a) == 0;
	}

	/**
	 * 判断Long是否大于等于某个整数
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean longBiggerEqualsThan(Long source, Long target) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}
		return source.compareTo(target) >= 0;
	}

	/**
	 * 判断Long是否大于某个整数
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean longBiggerThan(Long source, Long target) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}
		return source.compareTo(target) > 0;
	}

	/**
	 * 获取Long判断两个数字是否相等的判断
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean longEquals(Long source, Long target) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}

		return source.compareTo(target) == 0;
	}

	/**
	 * 判断Long是否小于等于某个整数
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean longSmallerEqualsThan(Long source, Long target) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}
		return source.compareTo(target) <= 0;
	}

	/**
	 * 判断Long是否小于某个Long
	 * 
	 * @param source
	 * @param target
	 * @return
	 */
	public static final boolean longSmallerThan(Long source, Long target) {
		if (source == null) {
			return false;
		}
		if (target == null) {
			return false;
		}
		return source.compareTo(target) < 0;
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {

		// Demonstrates substitution: the first call prints the template with {name} as tom and
		// {point} as 123. The second uses "/" delimiters, matches nothing in a brace template and
		// prints it unchanged.
		Map<String, String> map = new HashMap();
		map.put("point", "123");
		map.put("name", "tom");
		System.out.println(replaceStringParamMap("您还差一点点就就可以开启{name}了,只要再获得{point}积分就OK了，还在等什么继续赚积分吧！", map));
		System.out.println(replaceStringParamMap("您还差一点点就就可以开启{name}了,只要再获得{point}积分就OK了，还在等什么继续赚积分吧！", "/", "/", map));

	}

	/**
	 * 乘法运算
	 * 
	 * @param a
	 *            被乘数
	 * @param b
	 *            乘数
	 * @param scale
	 *            计算精度
	 * @return
	 */
	public static final <T> Object multiply(Object a, Object b, int scale) {
		if (a == null) {
			return null;
		}
		if (b == null) {
			return null;
		}

		BigDecimal _a = null;
		if (a instanceof Integer) {
			_a = new BigDecimal((Integer) a);
		} else if (a instanceof Long) {
			_a = new BigDecimal((Long) a);
		} else if (a instanceof Double) {
			_a = new BigDecimal((Double) a);
		} else {
			return null;
		}

		BigDecimal _b = null;
		if (b instanceof Integer) {
			_b = new BigDecimal((Integer) b);
		} else if (b instanceof Long) {
			_b = new BigDecimal((Long) b);
		} else if (b instanceof Double) {
			_b = new BigDecimal((Double) b);
		} else {
			return null;
		}

		// Dividing by ONE applies the scale with half-up rounding, so multiply(2.5, 3, 0) gives
		// 7.5, rounded to 8.0. Null or unsupported operands return null, as in divide.
		return new Double(_a.multiply(_b).divide(BigDecimal.ONE, scale, BigDecimal.ROUND_HALF_UP).doubleValue());
	}

	/**
	 * 将小时数换算为天（每天8小时）和小时
	 * 
	 * @param hours
	 * @return
	 */
	public static String processHours(Double hours) {
		double m = 0;
		if (hours == null) {
			return "";
		}
		int days = 0;
		// Splits hours into 8-hour days: 20 gives 2 days and 4.0 hours, 16 gives 2 days and 0.0,
		// and 5 gives 0 days and 5.0 hours.
		if (hours % 8.0 == 0) {
			days = (int) (hours / 8);
		} else if (hours > 8.0) {
			days = (int) (hours / 8);
			m = hours - days * 8.0;
		} else {
			m = hours;
		}

		return " " + days + " 天" + "  , " + m + "小时";
	}

	/**
	 * 替换指定格式param串中指定属性paramName的值
	 * 
	 * @param param
	 * @param paramName
	 * @param paramValue
	 * @return
	 */
	public static String replaceStringParam(String param, String paramName, String paramValue) {
		return replaceStringParam(param, "{", "}", paramName, paramValue);
	}

	/**
	 * 用于替换字符串中的模版字符串
	 * 
	 * @param param
	 *            ，要进行替换的模版字符串
	 * @param prefix
	 *            ，参数前缀
	 * @param suffix
	 *            ，参数后缀
	 * @param paramName
	 *            ，参数名
	 * @param paramValue
	 *            ，参数值
	 * @return
	 */
	private static String replaceStringParam(String param, String prefix, String suffix, String paramName,
			String paramValue) {
                     // Returns the template unchanged when the template, name or value is blank,
                     // so no placeholder can be replaced with an empty or whitespace value.
                     if (isEmptyString(param) || isEmptyString(paramName) || isEmptyString(paramValue)) {
                                 return param;
                    }
                      if (isEmptyString(prefix) || isEmptyString(suffix)) {
                                 prefix = "{";
                                 suffix = "}";
                    }

		// Each delimiter gets a backslash so it is read literally, while the name goes in
		// unescaped and is therefore read as regex. With the default braces, the name point builds
		// \{point\}.
		String matcherStr = "\\" + prefix + paramName + "\\" + suffix;
		Pattern pattern = Pattern.compile(matcherStr);
		Matcher matcher = pattern.matcher(param);
		while (matcher.find()) {
			String param_str = matcher.group();
			// String.replace swaps every literal occurrence of the matched text, so repeated
			// placeholders are all filled.
			param = param.replace(param_str, paramValue);
		}

		return param;
	}

	/**
	 * 按map中的键值替换指定格式param串中的参数
	 * 
	 * @param param
	 * @param prefix
	 * @param suffix
	 * @param map
	 * @return
	 */
	private static String replaceStringParamMap(String param, String prefix, String suffix, Map<String, String> map) {
		                  if (isEmptyString(param) || isEmptyMap(map)) {
			                  return param;
		    }

		Set<Entry<String, String>> entrySet = map.entrySet();
		// Entries apply in the map's iteration order, so when a value itself contains another
		// placeholder, whether that placeholder gets filled depends on the order.
		for (Entry<String, String> entry : entrySet) {
			String key = entry.getKey();
			String value = entry.getValue();

			param = replaceStringParam(param, prefix, suffix, key, value);

		}

		return param;
	}

	/**
	 * 按map中的键值替换param串中{name}格式的参数
	 * 
	 * @param param
	 * @param map
	 * @return
	 */
	public static String replaceStringParamMap(String param, Map<String, String> map) {

		return replaceStringParamMap(param, "{", "}", map);
	}

	/**
	 * 将yyyy-MM-dd格式指定的串，转换为日期类
	 * 
	 * @param dateStr
	 * @return
	 */
	public static final Date stringToDate(String dateStr) {
		return stringToDate(dateStr, "yyyy-MM-dd");
	}

	/**
	 * 将指定格式的串，转换为日期类
	 * 
	 * @param dateStr
	 * @param pattern
	 * @return
	 */
	public static final Date stringToDate(String dateStr, String pattern) {
		Date date = null;
		// Null or "" returns null without parsing. Any other string that fails to parse, including
		// one of only spaces, prints the stack trace and also returns null.
		if (dateStr != null && !"".equals(dateStr)) {
			DateFormat df = new SimpleDateFormat(pattern);
			try {
				date = df.parse(dateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return date;
	}

	/**
	 * 空安全的代码，避免调用*Value()可能产生的空指针异常
	 * 
	 * @param src
	 * @return
	 */
	public static final Double stringToDouble(String src) {
		// Blank input returns null. Otherwise parseDouble tolerates surrounding whitespace but
		// rejects other non-numeric text with NumberFormatException.
		return isNotEmptyString(src) ? Double.parseDouble(src) : null;
	}

	/**
	 * 空安全的代码，避免调用*Value()可能产生的空指针异常
	 * 
	 * @param src
	 * @return
	 */
	public static final Integer stringToInteger(String src) {
		// Unlike parseDouble, parseInt does not trim, so " 5" passes the blank check yet throws
		// NumberFormatException, while "5" gives 5.
		return isNotEmptyString(src) ? Integer.parseInt(src) : null;
	}

	/**
	 * 空安全的代码，避免调用*Value()可能产生的空指针异常
	 * 
	 * @param src
	 * @return
	 */
	public static final Long stringToLong(String src) {
		// The same holds as for stringToInteger: untrimmed input such as " 5" throws, and so do
		// values outside long range.
		return isNotEmptyString(src) ? Long.parseLong(src) : null;
	}

	/**
	 * 空安全的代码，避免调用toString()可能产生的空指针异常
	 * 
	 * @param obj
	 * @return
	 */
	public static final String toString(Object obj) {
		// Null maps to null, not to the text "null" that String.valueOf would give.
		return obj != null ? obj.toString() : null;
	}

}
